/*
 * Base multi-type list adapter that maps item type 0 to a feed-ad row and binds only that row
 * here. Every other type returns early from this convert, so subclasses register and bind their
 * own types. Whether the ad shows is read from AdState at each bind, so a membership change takes
 * effect when rows are rebound.
 */
package com.tools.countdown.ui.base

import android.widget.FrameLayout
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.monitorfy.online.R
import unnamed.AdState
import unnamed.gone
import unnamed.visible

/**
 * 多类型列表，类型 0 为信息流广告行（会员去广告后隐藏）
 */
abstract class BaseAdMultiItemQuickAdapter<T : MultiItemEntity>(viewModel: BaseViewModel<*>) :
    BaseMultiItemQuickAdapter<T, BaseViewHolder>() {

    init {
        // Only type 0 is registered here; other row types are left to subclasses.
        addItemType(0, R.layout.adapter_feed_ad)
    }

    override fun convert(holder: BaseViewHolder, item: T) {
        if (item.itemType != 0) return
        val container = holder.getView<FrameLayout>(R.id.fl_feed_ad)
        // Holders are recycled, so an ad view from an earlier bind is cleared before a new one is
        // added or the row is hidden.
        container.removeAllViews()
        if (AdState.isFeedAdRemoved()) {
            container.gone()
        } else {
            // The context is cast to BaseActivity, so the list must live inside one; the adapter's
            // class name is passed along with the container.
            container.visible()
            (context as BaseActivity<*, *>).showFeedAd(container, javaClass.simpleName)
        }
    }

    fun updateRecords(list: List<T>) {
        setList(list)
    }

    fun scrollToTop() {
        // Does nothing when the adapter is not attached to a RecyclerView.
        recyclerViewOrNull?.scrollToPosition(0)
    }

    fun setupAnimation() {
        setAnimationWithDefault(AnimationType.AlphaIn)
    }
}
