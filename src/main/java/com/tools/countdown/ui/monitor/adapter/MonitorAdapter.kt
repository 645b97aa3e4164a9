/*
 * Binds the rows of a monitor list, picking a layout by item type and turning taps into
 * MonitorListener calls. Camera rows carry a CameraBean, and the rename, delete, more-menu and
 * whole-row taps each pass that bean back to the listener. The view model only goes to the base
 * adapter.
 */
package com.tools.countdown.ui.monitor.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.monitorfy.online.R
import com.tools.countdown.bean.CameraBean
import com.tools.countdown.ui.base.BaseAdMultiItemQuickAdapter
import com.tools.countdown.ui.monitor.viewmodel.MonitorViewModel
import unnamed.MonitorItem
import unnamed.MonitorListener

class MonitorAdapter(
    viewModel: MonitorViewModel,
    private val listener: MonitorListener
) : BaseAdMultiItemQuickAdapter<MonitorItem>(viewModel) {


    /**
     * Type 2 has a layout but no branch in convert, so its row is shown without any binding.
     */
    init {
        addItemType(2, R.layout.adapter_monitor_empty) // 空模式
        addItemType(1, R.layout.adapter_add_monitor) // + 添加模式
        addItemType(3, R.layout.adapter_monitor_item)




    }


    /**
     * Click listeners are set again on every bind, so a recycled holder always acts on the bean it
     * is bound to now.
     */
    override fun convert(holder: BaseViewHolder, item: MonitorItem) {
        when (item.itemType) {
            1 -> {
                onAddClick(holder)
            }
            3 -> {
                val bean = item.camera
                // A type 3 item with no camera is left unbound.
                bean ?: return
                holder.setText(R.id.tv_monitor_name,bean.name)
                holder.itemView.setOnClickListener {
                    listener.onItemClick(bean)
                }
                onEditClick(bean, holder)

                onDeleteClick(bean, holder)

                onAddMoreClick(holder, bean)
            }
            // No layout is registered here for type 0, so its binding is left to the base adapter.
            0->{
                super.convert(holder, item)
            }
        }



    }

    private fun onAddMoreClick(
        holder: BaseViewHolder,
        bean: CameraBean
    ) {
        // In the popup, index 0 means edit and any other index (here only 1) means delete, which
        // are the same calls the inline buttons make.
        holder.getView<View>(com.jallenia.ad.R.id.iv_more).setOnClickListener { view ->
            XPopup.Builder(context)
                .atView(view)
                .asAttachList(arrayOf("编辑", "删除"), intArrayOf(),
                    { position, text ->
                        if (position==0){
                            listener.onEditClick(bean)
                        }else{
                            listener.onDeleteClick(bean)
                        }
                    }).show()

        }
    }

    private fun onDeleteClick(
        bean: CameraBean,
        holder: BaseViewHolder
    ) {
        holder.getView<View>(R.id.iv_delete).setOnClickListener { view ->
            listener.onDeleteClick(bean)
        }
    }

    private fun onEditClick(
        bean: CameraBean,
        holder: BaseViewHolder
    ) {
        holder.getView<View>(R.id.iv_rename).setOnClickListener { view ->
            listener.onEditClick(bean)
        }
    }

    private fun onAddClick(holder: BaseViewHolder) {
        holder.itemView.findViewById<View>(R.id.fl_add).setOnClickListener{view->
            listener.onAddClick()
        }
    }


}
