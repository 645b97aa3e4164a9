/*
 * Adapter for membership plan cells that shows each plan's title and price and highlights the cell
 * whose layout position equals selectPosition.
 */
package com.tools.countdown.ui.login.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.monitorfy.online.R
import com.tools.countdown.bean.VipComboModel

/**
 * 会员套餐格子：标题、价格，选中的格子高亮
 */
class VipAdapter : BaseQuickAdapter<VipComboModel, BaseViewHolder>(R.layout.adapter_vip_combo) {

    /**
     * Position of the highlighted cell, 0 at first; setting it does not rebind, so the caller must
     * notify the adapter for old and new cells to redraw.
     */
    var selectPosition = 0

    override fun convert(holder: BaseViewHolder, item: VipComboModel) {
        val selected = holder.layoutPosition == selectPosition
        holder.setText(R.id.tv_combo_title, item.title)
            .setText(R.id.tv_combo_price, "¥${item.price}")
        holder.itemView.isSelected = selected
        holder.itemView.setBackgroundColor(Color.parseColor(if (selected) "#FFFFF1DC" else "#FFF5F5F5"))
    }
}
