/*
 * Fits the list to its parent: the width follows the normal measure spec, while the height is
 * copied from the parent and heightMeasureSpec is ignored.
 */
package com.tools.countdown.weight

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * 親ViewGroupの高さをそのまま自身の高さとして使うRecyclerView。
 */
class MySmartRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val parentView = parent
        
        if (parentView is ViewGroup) {
            // Comes from the parent's last layout, so it is 0 until the parent has been laid out
            // once.
            val maxHeight = parentView.height

            val widthSize = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)

            setMeasuredDimension(widthSize, maxHeight)
        }
    }
}
