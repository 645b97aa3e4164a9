/*
 * A ViewPager whose swiping can be switched off: while the flag is false it neither intercepts nor
 * handles touches, so they pass to the pages or to parents, and setCurrentItem still changes pages
 * in code.
 */
package com.tools.countdown.weight

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NoScrollViewPager(context: Context, attributes: AttributeSet) : ViewPager(context, attributes) {
    private var scrollEnabled = true //true:允许滑动. false：不允许滑动

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (scrollEnabled){
            return super.onInterceptTouchEvent(ev)
    } else {
            return false
    }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (scrollEnabled){
            return super.onTouchEvent(ev)
    } else {
            return false
    }
    }

    fun setCanScrollFlag(canScrollFlag: Boolean) {
    scrollEnabled = canScrollFlag
    }
}
