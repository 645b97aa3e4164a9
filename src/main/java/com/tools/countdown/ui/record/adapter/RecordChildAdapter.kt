/*
 * Shows one row per RecordBean, filling tv_time_b with its create_time passed through
 * DateUtil.formatTime, with an empty string used in place of null.
 */
package com.tools.countdown.ui.record.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.monitorfy.online.R
import com.tools.countdown.bean.RecordBean
import unnamed.DateUtil

class RecordChildAdapter : BaseQuickAdapter<RecordBean, BaseViewHolder>(R.layout.adapter_record_child_item){
    override fun convert(holder: BaseViewHolder, item: RecordBean) {
        holder.run {
            setText(R.id.tv_time_b, DateUtil.formatTime(item.create_time?:""))
        }
    }
}
