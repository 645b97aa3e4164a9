package com.tools.countdown.weight

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格 item 设置边距
 */
class GridDividerItemDecoration(
    /**
     * 多少列
     */
    private val spanCount: Int,
    /**
     * item 边距
     */
    private val spacing: Int,
    /**
     * 外边缘是否留边距，只支持 false（外边缘不留）
     */
    includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    /**
     * 上边距
     */
    private var topSpacing = spacing

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view) // item position
        val column = position % spanCount // item column

        // Splits spacing so gaps between columns are equal and outer edges get none. With spacing
        // 30 and 3 columns, the left/right insets are 0/20, 10/10 and 20/0, and every gap is 30.
        outRect.left = column * spacing / spanCount
        outRect.right =
            spacing - (column + 1) * spacing / spanCount

        // add top margin for rows after the first
        if (position >= spanCount) {
            outRect.top = topSpacing
        }
    }
}
