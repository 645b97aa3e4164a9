// Stand-in for SuperTextView's ShapeBuilder (com.allen.library, not served): builds a solid or gradient background.
// Members the app calls only under their obfuscated names keep them: UXUEc = gradient start, Lw48 = gradient end,
// cukUo3 = stroke colour.
package com.allen.library.shape

import android.graphics.drawable.GradientDrawable
import android.view.View

class ShapeBuilder {
    private var solidColor: Int? = null
    private var startColor: Int? = null
    private var endColor: Int? = null
    private var strokeColor: Int? = null

    fun UXUEc(color: Int): ShapeBuilder = apply { startColor = color }

    fun Lw48(color: Int): ShapeBuilder = apply { endColor = color }

    fun cukUo3(color: Int): ShapeBuilder = apply { strokeColor = color }

    fun setSolidColor(color: Int): ShapeBuilder = apply {
        solidColor = color
        startColor = null
        endColor = null
    }

    fun into(view: View) {
        val drawable = GradientDrawable()
        val start = startColor
        if (start != null) {
            drawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT
            drawable.colors = intArrayOf(start, endColor ?: start)
        } else {
            solidColor?.let { drawable.setColor(it) }
        }
        strokeColor?.let { drawable.setStroke((view.resources.displayMetrics.density).toInt().coerceAtLeast(1), it) }
        view.background = drawable
    }
}
