// Stand-in for SuperTextView's ShapeBuilder (com.allen.library, not served): builds a solid or gradient background.
package com.allen.library.shape

import android.graphics.drawable.GradientDrawable
import android.view.View

class ShapeBuilder {
    private var solidColor: Int? = null
    private var startColor: Int? = null
    private var endColor: Int? = null
    private var strokeColor: Int? = null

    fun setShapeGradientStartColor(color: Int): ShapeBuilder = apply { startColor = color }

    fun setShapeGradientEndColor(color: Int): ShapeBuilder = apply { endColor = color }

    fun setShapeStrokeColor(color: Int): ShapeBuilder = apply { strokeColor = color }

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
        // The stroke here is always about one density step wide (at least 1 px); the library's
        // builder takes the width from its own stroke-width setter, which this stub does not have.
        strokeColor?.let { drawable.setStroke((view.resources.displayMetrics.density).toInt().coerceAtLeast(1), it) }
        view.background = drawable
    }
}
