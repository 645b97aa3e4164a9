/*
 * Places each child at an absolute position and size taken from its own LayoutParams, with no
 * stacking or flow. onMeasure measures every child at exactly lp.width by lp.height. onLayout then
 * puts each child's top-left corner at posX, posY relative to this host. Every child must carry
 * MyWidgetHost.LayoutParams, or the casts throw.
 */
package com.tools.countdown.weight

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup

class MyWidgetHost @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {


    private val touchPoint = IntArray(2)


    /**
     * Records the latest touch point in this view's coordinates before normal dispatch; the event
     * itself is passed on unchanged.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        touchPoint[0] = event.x.toInt()
        touchPoint[1] = event.y.toInt()


        return super.dispatchTouchEvent(event)
    }


    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val count = childCount

        var i = 0
        while (i < count) {
            val child = getChildAt(i)
            val lp = child.layoutParams as LayoutParams


            val childLeft = lp.posX
            val childTop = lp.posY
            // For example, posX 20, posY 40, width 100 and height 50 give bounds (20, 40, 120,
            // 90).
            child.layout(childLeft, childTop, childLeft + lp.width, childTop + lp.height)
            i++
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val count = childCount

        var i = 0
        while (i < count) {
            val child = getChildAt(i)
            val lp = child.layoutParams as LayoutParams

            child.measure(
                MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
            )
            i++
        }
        // The host takes whatever size the parent offers, regardless of what its children need.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec))
    }


    /**
     * Both sizes start at 0. posX and posY give the child's place in this host.
     */
    class LayoutParams : ViewGroup.LayoutParams(0, 0) {

        var posY: Int = 0

        var posX: Int = 0
    }
}
