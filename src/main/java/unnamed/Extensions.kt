/*
 * View visibility shorthands, compound-drawable helpers that set one icon and clear the other
 * three sides, and dp-to-px conversion.
 */
package unnamed

import android.content.res.Resources
import android.view.View
import android.widget.TextView

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/** 图标在文字上方 */
fun TextView.setDrawable(res: Int) {
    setCompoundDrawablesWithIntrinsicBounds(0, res, 0, 0)
}

/** 图标在文字左侧 */
fun TextView.setDrawableLeft(res: Int) {
    setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0)
}

/**
 * Uses the system display density and rounds to nearest: 10 dp at density 2.75 is 27.5, plus 0.5
 * gives 28.
 */
fun dp2px(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

@JvmName("intDp2px")
fun Int.dp2px(): Int = dp2px(this)
