// Stand-in for recyclerview-flexibledivider (com.yqritc.recyclerviewflexibledivider, not served): a horizontal divider
// of one colour and size in px below every item but the last.
package com.yqritc.recyclerviewflexibledivider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HorizontalDividerItemDecoration private constructor(color: Int, private val size: Int) :
    RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && position < state.itemCount - 1) outRect.bottom = size
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position >= state.itemCount - 1) continue
            val top = child.bottom.toFloat()
            c.drawRect(child.left.toFloat(), top, child.right.toFloat(), top + size, paint)
        }
    }

    class Builder(context: Context) {
        private var color = 0
        private var size = 0

        fun color(color: Int): Builder = apply { this.color = color }

        fun size(size: Int): Builder = apply { this.size = size }

        /**
         * An unset colour and size stay 0 here, so nothing is drawn. The library instead falls
         * back to the theme's list divider.
         */
        fun build(): HorizontalDividerItemDecoration = HorizontalDividerItemDecoration(color, size)
    }
}
