/*
 * Binds a multi-type list of RecordItem rows, where each row's itemType picks both its layout and
 * its branch in convert. Type 3 rows show a formatted date above a nested list built from
 * record.list and drawn by a fresh RecordChildAdapter. Type 2 rows host a feed ad, and type 0 rows
 * are passed to the base adapter.
 */
package com.tools.countdown.ui.record.adapter

import android.graphics.Color
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.base.base.BaseActivity
import com.monitorfy.online.R
import com.tools.countdown.ui.base.BaseAdMultiItemQuickAdapter
import com.tools.countdown.ui.record.viewmodel.RecordViewModel
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import unnamed.DateUtil
import unnamed.RecordItem
import unnamed.dp2px

class RecordAdapter(viewModel: RecordViewModel) : BaseAdMultiItemQuickAdapter<RecordItem>(viewModel){

    init {
        addItemType(2, R.layout.adapter_record_empty)
        addItemType(3, R.layout.adapter_record_item)
    }

    override fun convert(holder: BaseViewHolder, item: RecordItem) {
        when (item.itemType) {
            3 -> {
                // A row without a record is left as its layout was inflated; further down, a null
                // date becomes an empty string before formatting.
                if(item.record == null){
                    return
                }

                holder.setText(com.jallenia.tools.R.id.tv_time_a, DateUtil.formatDate(item.record.date?:""))
                val recyclerView = holder.getView<RecyclerView>(R.id.rv_record)
                // A new child adapter and layout manager are set on every bind, so a recycled view
                // never keeps the previous row's entries.
                val mAdapter = RecordChildAdapter()

                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                // Rebinding a recycled holder must not stack another divider
                if (recyclerView.itemDecorationCount == 0) {
                    recyclerView.addItemDecoration(
                        HorizontalDividerItemDecoration.Builder(recyclerView.context)
                            .color(Color.TRANSPARENT)
                            .size(dp2px(14))
                            .build()
                    )
                }

                recyclerView.adapter = mAdapter
                mAdapter.setList(item.record.list)
            }

            0 -> {
                super.convert(holder, item)
            }

            2 -> {
                // Clearing the container first keeps a recycled holder from showing its old ad
                // next to the new one; the cast below throws if the adapter's context is not a
                // BaseActivity.
                holder.getView<FrameLayout>(R.id.viewAd).removeAllViews()
                (context as BaseActivity<*, *>).loadFeedAd(
                    holder.getView(R.id.viewAd),
                    "RecordAdapter"
                )
            }
        }

    }

}
