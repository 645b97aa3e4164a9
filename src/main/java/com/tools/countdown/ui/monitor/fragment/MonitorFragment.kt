/*
 * Camera-list tab: on its lazy first load it shows a feed ad and asks MonitorViewModel for the
 * list, which reaches MonitorAdapter through the cameraList LiveData. Row taps come back through
 * MonitorListener; open goes to MonitorActivity, rename and delete go to the view model, and add
 * checks login before launching a QR scan whose result opens AddCameraActivity. Each camera-added,
 * list-changed or login EventBus event reloads the whole list.
 */
package com.tools.countdown.ui.monitor.fragment

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.didichuxing.doraemonkit.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import com.monitorfy.online.R
import com.tools.countdown.bean.CameraBean
import com.tools.countdown.databinding.FragmentMonitorBinding
import com.tools.countdown.event.AddCameraEvent
import com.tools.countdown.event.LoginEvent
import com.tools.countdown.event.RefreshMonitorEvent
import com.tools.countdown.ui.login.activity.SmsLoginActivity
import com.tools.countdown.ui.monitor.activity.AddCameraActivity
import com.tools.countdown.ui.monitor.activity.MonitorActivity
import com.tools.countdown.ui.monitor.activity.VideoCaptureActivity
import com.tools.countdown.ui.monitor.adapter.MonitorAdapter
import com.tools.countdown.ui.monitor.viewmodel.MonitorViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.LoginTipDialog
import unnamed.MonitorListener
import unnamed.UserManager

/**
 * 监控 tab：摄像头列表，扫码添加
 */
class MonitorFragment : BaseLazyFragment<MonitorViewModel, FragmentMonitorBinding>(), MonitorListener {

    /**
     * Created in initView; the cameraList observer updates it only once it exists.
     */
    private var adapter: MonitorAdapter? = null

    // 扫到的是摄像头端二维码里的配对码 "设备ID,用户ID"
    private val scanLauncher = registerForActivityResult(ScanContract()) { result ->
        val code = result.contents ?: return@registerForActivityResult
        // Example: "abc,42" gives device "abc" and user "42"; "abc", "abc," or "a,b,c" fail the
        // check and show the invalid-code toast.
        val parts = code.split(",")
        if (parts.size == 2 && parts.all { it.isNotEmpty() }) {
            AddCameraActivity.start(requireContext(), parts[0], parts[1])
        } else {
            ToastUtils.showShort("无效的二维码")
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_monitor

    override fun regEvent(): Boolean = true

    override fun initView() {
        // Dark status-bar icons, with vStatusBar used as the view sized to the status bar.
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarView(mDataBinding.vStatusBar).init()
        mDataBinding.rvMonitor.layoutManager = LinearLayoutManager(requireContext())
        // The fragment passes itself as MonitorListener, so row taps come back to the methods
        // below.
        adapter = MonitorAdapter(mViewModel, this).also { mDataBinding.rvMonitor.adapter = it }
    }

    override fun initDataObserver() {
        // Each emission replaces the whole list in the adapter.
        mViewModel.cameraList.observe(this) { adapter?.updateRecords(it) }
    }

    override fun lazyLoadData() {
        (requireActivity() as BaseActivity<*, *>).showFeedAd(mDataBinding.viewAd, "MonitorFragment")
        // When logged out this sets placeholder rows at once without a request.
        mViewModel.getCameraList()
    }

    override fun onItemClick(bean: CameraBean) {
        MonitorActivity.start(requireContext(), bean)
    }

    override fun onEditClick(bean: CameraBean) {
        // The empty callback is enough because a successful rename posts RefreshMonitorEvent,
        // which reloads the list below.
        mViewModel.edit(requireActivity(), bean) {}
    }

    override fun onDeleteClick(bean: CameraBean) {
        // As with rename, a successful delete reloads the list through RefreshMonitorEvent.
        mViewModel.delete(requireActivity(), bean) {}
    }

    override fun onAddClick() {
        // Logged out, the user is offered login instead of a scan and must tap add again
        // afterwards.
        if (!UserManager.isLogin()) {
            LoginTipDialog.show(requireContext()) {
                startActivity(Intent(requireContext(), SmsLoginActivity::class.java))
            }
            return
        }
        // Scans only QR codes, with the beep off, in VideoCaptureActivity.
        scanLauncher.launch(
            ScanOptions().setCaptureActivity(VideoCaptureActivity::class.java)
                .setDesiredBarcodeFormats(ScanOptions.QR_CODE)
                .setBeepEnabled(false)
        )
    }

    /**
     * All three events trigger the same full reload; MAIN thread mode matters because
     * getCameraList sets LiveData.value, which must happen on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddCameraEvent(event: AddCameraEvent) {
        mViewModel.getCameraList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshMonitorEvent(event: RefreshMonitorEvent) {
        mViewModel.getCameraList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        mViewModel.getCameraList()
    }
}
