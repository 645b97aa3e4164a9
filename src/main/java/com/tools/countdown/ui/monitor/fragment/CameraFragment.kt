/*
 * Turns the device into a camera source for a TRTC video-call room, driven by a start button and
 * by commands from the other side. Starting the camera needs a login, remaining time and runtime
 * permissions. It then loads room credentials from UserManager and enters the room with local
 * preview and audio. While a session is live, two coroutines run: one re-checks the user's
 * duration and the other reports camera time. Custom command messages from peers are mapped onto
 * the same buttons the user taps, and battery events go back out as custom commands. A non-null
 * rtcCloud marks a live session, and stopRoom is the single teardown reached from the button, SDK
 * errors, EventBus events and onDestroy.
 */
package com.tools.countdown.ui.monitor.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.didichuxing.doraemonkit.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.monitorfy.online.R
import com.tencent.liteav.device.TXDeviceManager
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener
import com.tools.countdown.databinding.FragmentCameraBinding
import com.tools.countdown.event.AddAdStartFeed
import com.tools.countdown.event.AddCameraEvent
import com.tools.countdown.event.BatteryEvent
import com.tools.countdown.event.LoginEvent
import com.tools.countdown.event.RefreshMonitorEvent
import com.tools.countdown.event.RemoveAdStartFeed
import com.tools.countdown.event.StopLifeCycleEvent
import com.tools.countdown.ui.login.activity.SmsLoginActivity
import com.tools.countdown.ui.monitor.viewmodel.CameraViewModel
import com.tools.countdown.ui.vip.NewVipActivity
import java.lang.ref.WeakReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdState
import unnamed.Constants
import unnamed.DialogHelper
import unnamed.LoginTipDialog
import unnamed.PermissionHelper
import unnamed.UserManager
import unnamed.gone
import unnamed.setDrawable
import unnamed.visible

class CameraFragment : BaseLazyFragment<CameraViewModel, FragmentCameraBinding>() {

    /**
     * Non-null only between enterTrtcRoom and stopRoom; the start button and every device handler
     * branch on this to decide whether a session exists.
     */
    private var rtcCloud: TRTCCloud? = null
    private var countdownJob: Job? = null
    private var reportJob: Job? = null
    /**
     * Filled only by loadRoomConfig while logged in, so enterTrtcRoom and rejoinRoom throw
     * UninitializedPropertyAccessException if they run before any logged-in load.
     */
    private lateinit var mUserId: String
    private lateinit var mSdkAppId: String
    private var mRoomId: Int = 0
    private lateinit var mUserSig: String
    /**
     * Set by the AddAdStartFeed subscriber and consumed once in onResume to show the feed ad
     * again.
     */
    private var bannerPending = false
    private var deviceManager: TXDeviceManager? = null
    /**
     * Local mirror of the torch state, since the device manager is only asked to set it; stopRoom
     * resets it so the icon and the flag agree.
     */
    private var torchOn = false
    /**
     * Flipped on every rejoinRoom and used to pick videoResolutionMode 1 or 0.
     */
    private var videoEnabled = true

    /**
     * Copies all four credentials only when logged in; when logged out the previous values stay as
     * they were. It is re-run on several events so the next start uses current values.
     */
    private fun loadRoomConfig() {
        UserManager.isLogin().takeIf { it }?.also {
            UserManager.getRoomId().let { id ->
                mRoomId = id
            }
            UserManager.getUserId().let { uid ->
                mUserId = uid
            }
            UserManager.getSdkAppId().let { appId ->
                mSdkAppId = appId
            }
            UserManager.getUserSig().let { sig ->
                mUserSig = sig
            }
        }
    }

    private fun startPreview() {
        // Config must be loaded first because enterTrtcRoom reads the credential fields directly.
        loadRoomConfig()
        enterTrtcRoom()
    }

    private fun showFlashOn() {
        mDataBinding.tvCameraFlashLightOpen.setDrawable(R.drawable.ic_camera_flash_open)
    }

    private fun showFlashOff() {
        mDataBinding.tvCameraFlashLightOpen.setDrawable(R.drawable.ic_camera_flash)
    }

    /**
     * Shows the placeholder over the video view and paints the start button grey; showOpenedState
     * reverses both and is called from onEnterRoom.
     */
    private fun showClosedState() {
        mDataBinding.ivPreview.visible()
        mDataBinding.tvCameraOpenStatus.text = "已关闭"
        mDataBinding.llCameraOpen.shapeBuilder
            ?.setShapeGradientStartColor(Color.parseColor("#DADADA"))
            ?.setShapeGradientEndColor(Color.parseColor("#DADADA"))
            ?.into(mDataBinding.llCameraOpen)
    }

    private fun showOpenedState() {
        mDataBinding.ivPreview.gone()
        mDataBinding.tvCameraOpenStatus.text = "已开启"
        mDataBinding.llCameraOpen.shapeBuilder
            ?.setShapeGradientStartColor(Color.parseColor("#64A9FF"))
            ?.setShapeGradientEndColor(Color.parseColor("#9DD4FF"))
            ?.into(mDataBinding.llCameraOpen)
    }

    /**
     * Remote commands are turned into clicks, so each one passes through the same checks as a tap.
     * For example, "1" clicks ivFocus, which switches cameras; "2" rejoins; "3" toggles autofocus;
     * "4" stops the room directly. Any other string is ignored.
     */
    private fun dispatchCommand(command: String) {
        when (command) {
            "1" -> mDataBinding.ivFocus.performClick()
            "2" -> mDataBinding.ivOrientation.performClick()
            "3" -> mDataBinding.ivFront.performClick()
            "4" -> stopRoom()
        }
    }

    /**
     * Each run waits DEFAULT_CHECK_TIME and then fetches user info. With duration 0 it stops the
     * room and offers the VIP dialog; otherwise it calls itself again. That reassigns
     * countdownJob, so cancelCountdownJob always targets the latest wait.
     */
    private fun startCountdown() {
        countdownJob = lifecycleScope.launch {
            delay(Constants.DEFAULT_CHECK_TIME)
            mViewModel.getUserInfo {
                if (it.duration == 0) {
                    stopRoom()
                    showVipDialog()
                } else {
                    startCountdown()
                }
            }
        }
    }

    private fun enterTrtcRoom() {
        // Both loops start before the SDK is touched, and stopRoom cancels them.
        startCountdown()
        startReport()
        rtcCloud = TRTCCloud.sharedInstance(requireContext())
        rtcCloud?.setListener(RoomListener(this))
        deviceManager = rtcCloud?.deviceManager
        val param = TRTCCloudDef.TRTCParams().apply {
            // toInt throws NumberFormatException if the stored app id is not numeric.
            this.sdkAppId = mSdkAppId.toInt()
            this.userId = mUserId
            this.roomId = mRoomId
            this.userSig = mUserSig
        }
        val encParams = TRTCCloudDef.TRTCVideoEncParam().apply {
            enableAdjustRes = false
            videoResolution = 62
            videoResolutionMode = 1
        }
        rtcCloud?.apply {
            // Passing false as the front-camera flag starts the preview on the rear camera.
            startLocalPreview(false, mDataBinding.videoView)
            startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_SPEECH)
            setVideoEncoderParam(encParams)
            // The UI switches to the opened state only when onEnterRoom fires, not here.
            enterRoom(param, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL)
        }
    }

    /**
     * Works as a toggle. With no session, it needs permissions and then runIfLoggedIn; with a
     * session, it stops. If permissions were missing, checkPermissions returns false, and any
     * start comes later from onPermissionResult instead.
     */
    private fun onStartClick(fragment: CameraFragment, view: View) {
        when (UserManager.isLogin()) {
            true -> {
                when (rtcCloud) {
                    null -> if (fragment.checkPermissions()) {
                        fragment.runIfLoggedIn {
                            fragment.startPreview()
                        }
                    }

                    else -> fragment.stopRoom()
                }
            }

            false -> LoginTipDialog.show(fragment.requireContext()) {
                fragment.startActivity(Intent(fragment.requireContext(), SmsLoginActivity::class.java))
            }
        }
    }

    /**
     * Rejoining needs a live session; otherwise a toast is shown.
     */
    private fun onRestartClick(fragment: CameraFragment, view: View) {
        fragment.runIfLoggedIn {
            when (fragment.rtcCloud) {
                null -> ToastUtils.showShort("请开启摄像端后点击")
                else -> fragment.rejoinRoom()
            }
        }
    }

    private fun onMaskClick(
        fragment: CameraFragment,
        binding: FragmentCameraBinding,
        view: View,
    ) {
        fragment.runIfLoggedIn {
            DialogHelper.showOffScreenDialog(fragment.requireActivity()) {
                binding.flMask.visible()
            }
        }
    }

    private fun onAutoFocusClick(fragment: CameraFragment, view: View) {
        fragment.runIfLoggedIn {
            //自动对焦
            fragment.deviceManager?.enableCameraAutoFocus(!fragment.deviceManager!!.isAutoFocusEnabled) ?: run {
                ToastUtils.showShort("请开启摄像端后点击")
            }
        }
    }

    private fun onTorchClick(fragment: CameraFragment, view: View) {
        fragment.runIfLoggedIn {
            when (fragment.deviceManager) {
                null -> ToastUtils.showShort("请开启摄像端后点击")
                else -> {
                    // The flag is flipped first so the torch call and the icon both use the new
                    // value.
                    fragment.torchOn = !fragment.torchOn
                    fragment.deviceManager?.enableCameraTorch(fragment.torchOn)
                    when (fragment.torchOn) {
                        true -> fragment.showFlashOn()
                        false -> fragment.showFlashOff()
                    }
                }
            }
        }
    }

    private fun onSwitchClick(fragment: CameraFragment, view: View) {
        fragment.runIfLoggedIn {
            when (fragment.deviceManager) {
                null -> ToastUtils.showShort("请开启摄像端后点击")
                else -> {
                    val manager = fragment.deviceManager!!
                    val isFront = manager.isFrontCamera
                    // Requests the opposite facing of the current camera.
                    manager.switchCamera(!isFront)
                }
            }
        }
    }

    /**
     * Needs only a login, not remaining time, unlike the handlers wrapped in runIfLoggedIn.
     */
    private fun onShareClick(fragment: CameraFragment, view: View) {
        when (UserManager.isLogin()) {
            true -> DialogHelper.showBarcodeDialog(fragment.requireActivity())
            false -> LoginTipDialog.show(fragment.requireContext()) {
                fragment.startActivity(Intent(fragment.requireContext(), SmsLoginActivity::class.java))
            }
        }
    }

    // A double tap on the mask hides it again
    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListener() {
        // Records the time of each ACTION_DOWN; a second down within 500 ms hides the mask and
        // consumes the event. Taps at 1000 and 1300 ms hide it, while taps at 1000 and 1600 ms
        // only move lastClickTime to 1600. Returning false otherwise lets other touch handling
        // continue.
        mDataBinding.flMask.setOnTouchListener(object : View.OnTouchListener {
            private var lastClickTime = 0L
            private val debounceMillis = 500

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    val currentTime = System.currentTimeMillis()
                    if (currentTime - lastClickTime < debounceMillis) {
                        mDataBinding.flMask.gone()
                        return true
                    }
                    lastClickTime = currentTime
                }
                return false
            }
        })
    }

    private fun checkPermissions(): Boolean {
        val permissions = mutableListOf<String>()
        // Storage permissions are requested only below Android 11 (API 30).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        }
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.CAMERA)
        }
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.RECORD_AUDIO)
        }
        // Missing permissions trigger an asynchronous request, and the method returns false so the
        // caller does not start now.
        if (permissions.isNotEmpty()) {
            PermissionHelper.request(requireActivity(), permissions) { allGranted, _, _ ->
                onPermissionResult(allGranted)
            }
            return false
        }
        return true
    }

    private fun onPermissionResult(allGranted: Boolean) {
        if (allGranted) startPreview() else ToastUtils.showShort("未允许需要的权限，无法打开监控")
    }

    /**
     * Re-enters the room with the same credentials and keeps the current camera facing. After the
     * first start, videoEnabled goes from true to false, so the first rejoin uses mode 0 and the
     * next uses 1.
     */
    private fun rejoinRoom() {
        videoEnabled = !videoEnabled
        val param = TRTCCloudDef.TRTCParams().apply {
            this.sdkAppId = mSdkAppId.toInt()
            this.userId = mUserId
            this.roomId = mRoomId
            this.userSig = mUserSig
        }
        val encParams = TRTCCloudDef.TRTCVideoEncParam().apply {
            enableAdjustRes = false
            videoResolution = 62
            videoResolutionMode = if (videoEnabled) 1 else 0
        }
        rtcCloud?.apply {
            setVideoEncoderParam(encParams)
            startLocalPreview(deviceManager?.isFrontCamera ?: false, mDataBinding.videoView)
            startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_SPEECH)
            setVideoEncoderParam(encParams)
            enterRoom(param, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL)
        }
    }

    /**
     * Cancels both loops first so no pending check can call stopRoom again mid-teardown. The
     * listener is detached before destroySharedInstance, so no further callbacks reach the
     * fragment. With no session, the SDK calls are skipped, but the closed state is still drawn
     * and the shared instance is still destroyed.
     */
    private fun stopRoom() {
        cancelCountdownJob()
        cancelCameraDuration()
        rtcCloud?.apply {
            stopLocalAudio()
            stopLocalPreview()
            exitRoom()
            setListener(null)
        }
        // The torch is turned off while the manager is still reachable, before the reference is
        // dropped.
        if (deviceManager != null && torchOn) {
            torchOn = false
            deviceManager?.enableCameraTorch(false)
            showFlashOff()
        }
        // Clearing rtcCloud re-arms the start button and makes the device handlers show their
        // toast.
        rtcCloud = null
        deviceManager = null
        showClosedState()
        TRTCCloud.destroySharedInstance()
    }

    /**
     * ivFocus is wired to camera switching and ivFront to autofocus; dispatchCommand depends on
     * this wiring.
     */
    private fun initListener() = mDataBinding.run {
        ivFocus.setOnClickListener { onSwitchClick(this@CameraFragment, it) }
        ivOrientation.setOnClickListener { onRestartClick(this@CameraFragment, it) }
        ivOffScreen.setOnClickListener { onMaskClick(this@CameraFragment, this, it) }
        ivFront.setOnClickListener { onAutoFocusClick(this@CameraFragment, it) }
        tvCameraFlashLightOpen.setOnClickListener { onTorchClick(this@CameraFragment, it) }
        llCameraOpen.setOnClickListener { onStartClick(this@CameraFragment, it) }
        tvBarcode.setOnClickListener { onShareClick(this@CameraFragment, it) }
        setupTouchListener()
    }

    override fun getLayoutId(): Int = R.layout.fragment_camera

    override fun regEvent(): Boolean = true

    override fun initView() = mDataBinding.run {
        ImmersionBar.with(this@CameraFragment).statusBarDarkFont(false)
            .statusBarView(vStatusBar)
            .init()
        // Credentials are loaded up front so a start after login uses them.
        loadRoomConfig()
        initListener()
    }

    override fun initDataObserver() = Unit

    /**
     * Casts the host activity to BaseActivity, so any other host would throw ClassCastException.
     */
    override fun lazyLoadData() {
        (requireActivity() as BaseActivity<*, *>).showFeedAd(mDataBinding.viewAd, "MonitorFragment")
    }

    /**
     * Holds the fragment weakly, so the SDK's stored listener does not keep it alive; each
     * callback does nothing once the fragment is collected.
     */
    private class RoomListener(fragment: CameraFragment) : TRTCCloudListener() {
        private val fragmentRef: WeakReference<CameraFragment?> = WeakReference<CameraFragment?>(fragment)
        override fun onEnterRoom(result: Long) {
            fragmentRef.get()?.apply {
                showOpenedState()
            }
        }

        override fun onError(errCode: Int, errMsg: String, extraInfo: Bundle) {
            // Every error is toasted with its message and code, but only code -3301 also stops the
            // room.
            fragmentRef.get() ?: return
            ToastUtils.showShort("监控异常：$errMsg[$errCode]")
            if (errCode == -3301) {
                fragmentRef.get()?.stopRoom()
            }
        }

        override fun onExitRoom(reason: Int) {
            fragmentRef.get()?.showClosedState()
        }

        /**
         * The payload is decoded as UTF-8 regardless of cmdID; for example, the bytes of "4" stop
         * the room.
         */
        override fun onRecvCustomCmdMsg(userId: String?, cmdID: Int, seq: Int, message: ByteArray?) {
            super.onRecvCustomCmdMsg(userId, cmdID, seq, message)
            message?.let {
                fragmentRef.get()?.dispatchCommand(String(it, Charsets.UTF_8))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddCameraEvent(event: AddCameraEvent) {
        loadRoomConfig()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBatteryChangedEvent(event: BatteryEvent) {
        // Sends only during a session. A battery value of 80 becomes the bytes of "80" under cmdID
        // 5, with reliable false and ordered true.
        if (rtcCloud != null) {
            event.battery.toString().toByteArray(Charsets.UTF_8).let { bytes ->
                rtcCloud?.sendCustomCmdMsg(5, bytes, false, true)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the SDK instance along with the fragment.
        stopRoom()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: AddAdStartFeed) {
        // The ad is reloaded later in onResume rather than immediately.
        bannerPending = true
        AdState.setFeedAdRemoved(false)
        loadRoomConfig()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        loadRoomConfig()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshMonitorEvent(refreshMonitorEvent: RefreshMonitorEvent) {
        loadRoomConfig()
    }

    /**
     * Reports one record at start, then reports duration every DEFAULT_REPORT_TIME until
     * cancelCameraDuration or the lifecycle scope ends the loop.
     */
    private fun startReport() {
        mViewModel.reportCameraRecord(2, "摄像头")
        reportJob = lifecycleScope.launch {
            while (true) {
                delay(Constants.DEFAULT_REPORT_TIME)
                mViewModel.reportCameraDuration()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: RemoveAdStartFeed) {
        // Hides the ad immediately and records the removal in AdState.
        AdState.setFeedAdRemoved(true)
        mDataBinding.viewAd.visibility = View.GONE
        loadRoomConfig()
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before showing the ad, so one event causes one reload.
        if (bannerPending) {
            bannerPending = false
            mDataBinding.viewAd.visibility = View.VISIBLE
            requireActivity().let { (it as BaseActivity<*, *>).showFeedAd(mDataBinding.viewAd, "UserFragment") }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStopLifeCycleEvent(event: StopLifeCycleEvent) {
        // Stops only a live session.
        if (rtcCloud != null) {
            stopRoom()
        }
    }

    private fun cancelCameraDuration() {
        reportJob?.cancel()
    }

    private fun cancelCountdownJob() {
        countdownJob?.cancel()
    }

    private fun showVipDialog() {
        // The first action opens the VIP page; the second shows a reward ad and, once the reward
        // is earned, calls seeVideoDuration.
        DialogHelper.showVipDialog(requireActivity(), {
            NewVipActivity.start(requireContext(), 1)
        }, {
            (requireActivity() as BaseActivity<*, *>).showRewardAd(onReward = {
                mViewModel.seeVideoDuration()
            })
        })
    }

    /**
     * Has three outcomes: logged out shows the login prompt, zero remaining time shows the VIP
     * dialog, and anything else runs the action. With remaining time 0, the action is dropped.
     */
    private fun runIfLoggedIn(function: () -> Unit) {
        when (UserManager.isLogin()) {
            true -> when (UserManager.getRemainingTime()) {
                0 -> showVipDialog()
                else -> function.invoke()
            }

            false -> LoginTipDialog.show(requireContext()) {
                startActivity(Intent(requireContext(), SmsLoginActivity::class.java))
            }
        }
    }
}
