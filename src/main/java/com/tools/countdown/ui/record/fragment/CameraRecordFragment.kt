/*
 * Lists the records fetched for device type 2 and rebuilds the list whenever the view model
 * publishes a new one. initView sets up the layout manager, spacing divider and adapter, and
 * initDataObserver hands each published list to the adapter. Every load goes through loadRecords,
 * which runs on lazy load, on event-bus events, and on the first resume after a login.
 */
package com.tools.countdown.ui.record.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.jallenia.base.base.BaseLazyFragment
import com.tools.countdown.databinding.FragmentCameraRecordBinding
import com.tools.countdown.event.AddCameraEvent
import com.tools.countdown.event.LoginEvent
import com.tools.countdown.event.RefreshMonitorEvent
import com.tools.countdown.event.RemoveAdStartFeed
import com.tools.countdown.ui.record.adapter.RecordAdapter
import com.tools.countdown.ui.record.viewmodel.RecordViewModel
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdState
import unnamed.dp2px

class CameraRecordFragment :
    BaseLazyFragment<RecordViewModel, FragmentCameraRecordBinding>() {

    private var adapter: RecordAdapter? = null
    /**
     * Set by onLoginEvent and cleared in onResume before reloading, so any number of logins while
     * the fragment is paused cause a single reload once it resumes.
     */
    private var needsReload = false

    override fun getLayoutId(): Int = com.monitorfy.online.R.layout.fragment_camera_record

    override fun initDataObserver() {
        viewModel.getRecords().observe(this) {
            adapter?.updateRecords(it)
            // Posted to the view's queue so the scroll runs after the adapter has taken the new
            // list, not during the update.
            binding.rvRecord.post { adapter?.scrollToTop() }
        }
    }

    override fun initView() {
        with(binding) {
            rvRecord.layoutManager = LinearLayoutManager(requireContext())
            rvRecord.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(requireContext())
                    .color(0)
                    .size(10.dp2px())
                    .build()
            )
        }

        adapter = RecordAdapter(viewModel).also {
            binding.rvRecord.adapter = it
            it.setupAnimation()
        }

        initListener()
    }

    private fun initListener() {

    }

    override fun lazyLoadData() {
        loadRecords()
    }

    fun loadRecords() {
        // Type 2 is this fragment's device type; MonitorRecordFragment passes 1 to the same view
        // model call.
        viewModel.getRecordList(2)
    }

    // ==================== EventBus ====================

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddCameraEvent(event: AddCameraEvent) {
        loadRecords()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        needsReload = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshMonitorEvent(event: RefreshMonitorEvent) {
        loadRecords()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: RemoveAdStartFeed) {
        AdState.setFeedAdRemoved(true)
        // The global flag is set first, then the adapter list is reset, and only then does the
        // reload start.
        adapter?.setList(null)
        loadRecords()
    }


    override fun onResume() {
        super.onResume()
        if (needsReload) {
            needsReload = false
            loadRecords()
        }
    }

    override fun regEvent() = true
}
