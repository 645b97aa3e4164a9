/*
 * Shows the live video of one camera, given as a CameraBean in the intent, by joining its TRTC
 * room as a video-call user with its own audio and preview stopped. initView reads the bean,
 * initTrtcCloud enters the room and initListener wires the controls, in that order. The nested
 * CloudListener passes SDK callbacks back to the activity. When a remote user's video becomes
 * available, showRemoteVideo records remoteUserId, shows the feed and starts a repeating usage
 * report and a periodic duration check; onRemoteVideoStopped undoes all of this. A non-empty
 * remoteUserId is the shared marker that a feed is live.
 */
package com.tools.countdown.ui.monitor.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.jallenia.base.base.BaseActivity
import com.didichuxing.doraemonkit.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.monitorfy.online.R
import com.tencent.liteav.device.TXDeviceManager
import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener
import com.tools.countdown.bean.CameraBean
import com.tools.countdown.databinding.ActivityMonitorBinding
import com.tools.countdown.ui.monitor.viewmodel.MonitorViewModel
import com.tools.countdown.ui.vip.NewVipActivity
import java.lang.ref.WeakReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.Constants
import unnamed.DialogHelper
import unnamed.UserManager
import unnamed.gone
import unnamed.invisible
import unnamed.setDrawable
import unnamed.visible

class MonitorActivity : BaseActivity<MonitorViewModel, ActivityMonitorBinding>() {

    /**
     * Set in initView before initTrtcCloud reads room_id and before any listener reads the bean,
     * so nothing may touch it earlier.
     */
    private lateinit var cameraBean: CameraBean

    companion object {
        /**
         * Puts the bean under the "DATA" key that initView reads; starting the activity any other
         * way leaves the extra missing and initView throws.
         */
        fun start(context: Context, data: CameraBean) {
            context.startActivity(
                Intent(
                    context,
                    MonitorActivity::class.java
                ).putExtra("DATA", data)
            )
        }
    }

    /**
     * Nulled by destroyTrtc, after which every trtcCloud?. call in this class does nothing.
     */
    private var trtcCloud: TRTCCloud? = null
    private var deviceManager: TXDeviceManager? = null
    /**
     * Flipped on each press of its button and used only to set that button's activated state; the
     * command sent to the room is the same either way.
     */
    private var isRemoteSoundOn = false
    private var isTalking = false
    private var isMuted = false            // 扬声器是否静音
    private var isFullScreen = false       // 是否全屏播放
    /**
     * Empty means no live feed; full screen, the status-layout command and view rebinding all
     * check it.
     */
    private var remoteUserId: String = ""

    override fun getStatusBarView(): View? = mDataBinding.commonTitle.vStatusBar

    override fun initToolbar() {
        loadAd(mDataBinding.adContainer, "")
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_monitor
    }

    override fun initDataObserver() {

    }

    override fun initView() {
        mDataBinding.run {
            // API 33 added the typed getParcelableExtra; both branches throw through !! if the
            // extra is absent.
            cameraBean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("DATA", CameraBean::class.java)!!
            } else {
                intent.getParcelableExtra<CameraBean>("DATA")!!
            }
            commonTitle.tvTitle.text = cameraBean.name
            commonTitle.ivAction.visible()
            commonTitle.ivAction.setImageResource(R.drawable.ic_monitor_more)
        }
        // Must follow the bean read, because entering the room needs cameraBean.room_id.
        initTrtcCloud()
        initListener()
        showInterstitialAd()
    }

    override fun onDestroy() {
        super.onDestroy()
        // lifecycleScope cancels reportJob on destroy, but the countdown is cancelled explicitly
        // before the SDK is torn down.
        cancelCountdown()
        destroyTrtc()
    }

    /**
     * Can run more than once (error -3301, zero duration, onDestroy); later calls skip the apply
     * block because trtcCloud is already null, but still call destroySharedInstance.
     */
    private fun destroyTrtc() {
        trtcCloud?.apply {
            stopLocalAudio()
            stopLocalPreview()
            exitRoom()
            setListener(null)
        }
        trtcCloud = null
        TRTCCloud.destroySharedInstance()
    }

    /**
     * 退出全屏
     */
    private fun exitFullScreen() {
        // The flag is cleared first so getRemoteVideoView returns the small videoView and the
        // stream is bound back to it.
        isFullScreen = false
        if (remoteUserId.isNotEmpty()) {
            trtcCloud?.startRemoteView(remoteUserId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, getRemoteVideoView())
        }
        mDataBinding.fullScreenLayout.gone()
        mDataBinding.mainScrollView.visible()
    }

    /**
     * 全屏
     */
    private fun enterFullScreen() {
        // Only with a live feed; the flag is set before startRemoteView so the stream moves to
        // fullScreenVideo.
        if (remoteUserId.isNotEmpty()) {
            isFullScreen = true
            trtcCloud?.startRemoteView(remoteUserId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, getRemoteVideoView())
            mDataBinding.fullScreenLayout.visible()
            mDataBinding.mainScrollView.gone()
        }
    }

    private fun getRemoteVideoView(): TXCloudVideoView {
        return if (isFullScreen) mDataBinding.fullScreenVideo else mDataBinding.videoView
    }

    /**
     * 免提
     */
    private fun toggleMute() {
        // Both voice buttons share this one flag, so their activated states always match.
        isMuted = !isMuted
        // 静音
        trtcCloud?.muteAllRemoteAudio(isMuted)
        mDataBinding.run {
            voiceLabel.isActivated = isMuted
            fullScreenVoiceIcon.isActivated = isMuted
        }
    }

    private fun initListener() {
        mDataBinding.run {
            commonTitle.ivBack.setOnClickListener { finish() }
            commonTitle.ivAction.setOnClickListener {
                // Menu position 0 clicks editIcon and any other position clicks deleteIcon, so the
                // menu reuses the button handlers.
                XPopup.Builder(this@MonitorActivity)
                    .atView(commonTitle.ivAction)
                    .offsetY(10)
                    .asAttachList(arrayOf("编辑", "删除"), IntArray(0)) { position, _ ->
                        if (position == 0) {
                            editIcon.performClick()
                        } else {
                            deleteIcon.performClick()
                        }
                    }.show()
            }
            reasonLabel.setOnClickListener {
                startActivity(Intent(this@MonitorActivity, OfflineReasonActivity::class.java))
            }
            frontLabel.setOnClickListener {
                isTalking = !isTalking
                // Sends command 1 with payload "1" on every press, on and off alike, as unreliable
                // but ordered.
                trtcCloud?.sendCustomCmdMsg(1, "1".toByteArray(), false, true)
                frontLabel.isActivated = isTalking
            }
            orientationLabel.setOnClickListener {
                isRemoteSoundOn = !isRemoteSoundOn
                trtcCloud?.sendCustomCmdMsg(2, "2".toByteArray(), false, true)
                orientationLabel.isActivated = isRemoteSoundOn
            }
            focusLabel.setOnClickListener {
                // The icon is swapped for 500 ms as feedback; the coroutine is tied to the
                // activity's lifecycleScope.
                focusLabel.setDrawable(R.drawable.ic_monitor_focus_no)
                trtcCloud?.sendCustomCmdMsg(3, "3".toByteArray(), false, true)
                lifecycleScope.launch {
                    delay(500)
                    focusLabel.setDrawable(R.drawable.ic_monitor_focus)
                }
            }
            fullScreenIcon.setOnClickListener {
                enterFullScreen()
            }
            fullScreenOneIcon.setOnClickListener {
                exitFullScreen()
            }
            voiceLabel.setOnClickListener {
                toggleMute()
            }
            fullScreenVoiceIcon.setOnClickListener {
                toggleMute()
            }
            editIcon.setOnClickListener {
                // The callback receives the edited name and shows it in the title.
                mViewModel.edit(this@MonitorActivity, cameraBean) { commonTitle.tvTitle.text = it }
            }
            fullScreenEditIcon.setOnClickListener {
                editIcon.performClick()
            }
            deleteIcon.setOnClickListener {
                // The callback closes the screen once the view model finishes the delete.
                mViewModel.delete(this@MonitorActivity, cameraBean) { finish() }
            }
            fullScreenDeleteIcon.setOnClickListener {
                deleteIcon.performClick()
            }
            cameraStatusLayout.setOnClickListener {
                // Command 4 is sent only while a feed is live.
                if (remoteUserId.isNotEmpty()) {
                    trtcCloud?.sendCustomCmdMsg(4, "4".toByteArray(), false, true)
                }
            }
            fullScreenFullIcon.setOnClickListener {
                exitFullScreen()
            }
        }
    }

    private fun initTrtcCloud() {
        mDataBinding.apply {
            // The SDK instance is shared and process-wide, so it is built with the application
            // context. The listener holds the activity only weakly.
            trtcCloud = TRTCCloud.sharedInstance(applicationContext)
            trtcCloud?.setListener(CloudListener(this@MonitorActivity))
            deviceManager = trtcCloud?.deviceManager
            val params = TRTCCloudDef.TRTCParams()
            params.sdkAppId = UserManager.getSdkAppId().toInt()
            params.userId = UserManager.getUserId()
            params.roomId = cameraBean.room_id
            params.userSig = UserManager.getUserSig()
            // Stops local audio and preview before entering, so this device only receives.
            trtcCloud?.stopLocalAudio()
            trtcCloud?.stopLocalPreview()
            trtcCloud?.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL)
        }
    }

    /**
     * The WeakReference lets callbacks that arrive after the activity is collected be dropped
     * instead of keeping it alive.
     */
    private class CloudListener(activity: MonitorActivity) : TRTCCloudListener() {
        private val activityRef = WeakReference(activity)

        override fun onRecvCustomCmdMsg(userId: String?, cmdId: Int, seq: Int, message: ByteArray?) {
            super.onRecvCustomCmdMsg(userId, cmdId, seq, message)
            // Every custom message is forwarded; updateBatteryLevel ignores any cmdId other than
            // 5.
            activityRef.get()?.updateBatteryLevel(cmdId, message)
        }

        override fun onUserVideoAvailable(userId: String, available: Boolean) {
            if (available) {
                activityRef.get()?.showRemoteVideo(userId)
            } else {
                activityRef.get()?.onRemoteVideoStopped(userId)
            }
        }

        override fun onError(errCode: Int, errMsg: String, extraInfo: Bundle) {
            activityRef.get()?.run {
                ToastUtils.showShort("监控异常：${errMsg}[$errCode]")
                // Every error is shown as a toast; only code -3301 also tears down the SDK.
                if (errCode == -3301) destroyTrtc()
            }
        }
    }

    private fun showRemoteVideo(userId: String) {
        // Stored first so later full-screen toggles and exitFullScreen can rebind this user's
        // stream.
        remoteUserId = userId
        trtcCloud?.startRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, getRemoteVideoView())
        getRemoteVideoView().visible()
        mDataBinding.cameraClosedLayout.invisible()
        showCameraOpened()
        // Both loops start only when video becomes available, and onRemoteVideoStopped cancels
        // both.
        startReportTimer()
        startCountdown()
    }

    private var reportJob: Job? = null

    /**
     * 开启上报倒计时
     */
    private fun startReportTimer() {
        // Logs the session start once, falling back to "监控" when the camera has no name, then
        // reports duration every DEFAULT_REPORT_TIME until cancelled.
        mViewModel.reportCameraRecord(1, cameraBean.name ?: "监控")
        reportJob = lifecycleScope.launch {
            while (true) {
                delay(Constants.DEFAULT_REPORT_TIME)
                mViewModel.reportCameraDuration()
            }
        }
    }

    private fun stopReportTimer() {
        reportJob?.cancel()
    }

    private var countdownJob: Job? = null

    /**
     * 开始倒计时
     */
    private fun startCountdown() {
        // Each round waits DEFAULT_CHECK_TIME, then asks for the remaining
        // duration. A duration of 0 ends the session and moves to the VIP check. Any other value
        // schedules the next round, so rounds repeat until cancelled.
        countdownJob = lifecycleScope.launch {
            delay(Constants.DEFAULT_CHECK_TIME)
            mViewModel.getUserInfo {
                if (it.duration == 0) {
                    // Order matters: the view is unbound and remoteUserId cleared, then the SDK is
                    // destroyed, which also clears its listener so no further video callbacks
                    // arrive, and only then is the VIP dialog shown.
                    onRemoteVideoStopped(remoteUserId)
                    destroyTrtc()
                    checkVipPermission()
                } else {
                    startCountdown()
                }
            }
        }
    }

    /**
     * 检测vip权限
     */
    private fun checkVipPermission() {
        // The first action opens NewVipActivity with 1; the second shows a reward ad and, once it
        // is rewarded, calls seeVideoDuration.
        DialogHelper.showVipDialog(this,
            {
                NewVipActivity.start(this, 1)
            },
            {
                showRewardAd(onReward = {
                    mViewModel.seeVideoDuration()
                })
            }
        )
    }

    /**
     * 取消倒计时
     */
    private fun cancelCountdown() {
        countdownJob?.cancel()
    }

    private fun showCameraOpened() {
        mDataBinding.run {
            // Each setter is chained with ?. so the style is applied only when the layout provides
            // a shapeBuilder.
            cameraStatusLayout.shapeBuilder?.setShapeGradientStartColor(Color.parseColor("#FF4E89FA"))?.setShapeGradientEndColor(
                Color.parseColor(
                    "#FF3779F9"
                )
            )?.setShapeStrokeColor(Color.parseColor("#00FFFFFF"))?.into(cameraStatusLayout)
            cameraStatusLabel.setTextColor(Color.WHITE)
            cameraStatusLabel.text = "已开启"
            cameraStatusIcon.setImageResource(R.drawable.ic_monitor_open)
        }
    }

    private fun onRemoteVideoStopped(userId: String) {
        // Cleared first, so exitFullScreen below skips rebinding and the status-layout command
        // stops being sent.
        remoteUserId = ""
        trtcCloud?.stopRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG)
        mDataBinding.cameraClosedLayout.visible()
        // Leaving full screen first makes getRemoteVideoView return videoView, so the next line
        // hides the small view.
        if (isFullScreen) exitFullScreen()
        getRemoteVideoView().gone()
        showCameraClosed()
        // The battery label keeps only its prefix until the next cmdId 5 message.
        mDataBinding.cameraQuantityLabel.text = "摄像头电量："
        stopReportTimer()
        cancelCountdown()
    }

    /**
     * 更新摄像头电量
     */
    private fun updateBatteryLevel(cmdId: Int, data: ByteArray?) {
        if (cmdId == 5) {
            // The payload is read as a decimal string: bytes of "85" become "摄像头电量：85%".
            data?.let { mDataBinding.cameraQuantityLabel.text = "摄像头电量：${String(data).toInt()}%" }
        }
    }

    private fun showCameraClosed() {
        mDataBinding.run {
            // The reverse of showCameraOpened, with the same ?. chain.
            cameraStatusLayout.shapeBuilder?.setShapeGradientStartColor(Color.parseColor("#FFD3D3D3"))?.setShapeGradientEndColor(
                Color.parseColor("#FFD3D3D3")
            )?.setShapeStrokeColor(Color.parseColor("#B3FFFFFF"))?.into(cameraStatusLayout)
            cameraStatusLabel.setTextColor(Color.parseColor("#FF818181"))
            cameraStatusLabel.text = "已关闭"
            cameraStatusIcon.setImageResource(R.drawable.ic_monitor_open_gray)
        }
    }
}
