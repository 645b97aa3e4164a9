/*
 * Shows the camera ID received from the launching intent and, after an ad step, adds that camera
 * through the view model. A successful add switches the screen into monitor mode. In monitor mode
 * both buttons change meaning: done opens the monitor, and the action button renames the camera.
 * The isMonitorMode flag is the only state shared by the two click handlers, so it decides which
 * branch each one takes. With no free uses left, adding is routed to the VIP page or a reward ad
 * instead.
 */
package com.tools.countdown.ui.monitor.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import com.jallenia.base.base.BaseActivity
import com.monitorfy.online.R
import com.tools.countdown.databinding.ActivityAddCameraBinding
import com.tools.countdown.ui.monitor.viewmodel.AddCameraViewModel
import com.tools.countdown.ui.vip.NewVipActivity
import com.tools.countdown.App
import unnamed.UserManager
import unnamed.gone
import unnamed.visible

/**
 * 描述 摄像头
 */
 class AddCameraActivity : BaseActivity<AddCameraViewModel, ActivityAddCameraBinding>() {

    companion object {
        /**
         * Callers must supply both IDs, because initView reads the two extras with !! and throws
         * if either is absent.
         */
        fun start(context: Context, cameraDeviceId: String, cameraUserId: String) {
            val intent = Intent(context, AddCameraActivity::class.java)
            intent.putExtra("CAMERA_DEVICE_ID", cameraDeviceId)
            intent.putExtra("CAMERA_USER_ID", cameraUserId)
            context.startActivity(intent)
        }
    }
    
    /**
     * Both IDs are assigned in initView and read later inside the addCamera call, so they must not
     * be touched before initView runs.
     */
    private lateinit var cameraDeviceId: String
    private lateinit var cameraUserId: String
    /**
     * Starts false, and only the addCamera success callback sets it to true; nothing resets it
     * while the screen is open.
     */
    private var isMonitorMode = false // 添加状态标记
    
    override fun initView() {
        val binding = mDataBinding
        // 获取传递的数据
        cameraDeviceId = intent.getStringExtra("CAMERA_DEVICE_ID")!!
        // Launching this activity without the start extras fails here with a NullPointerException.
        cameraUserId = intent.getStringExtra("CAMERA_USER_ID")!!
        
        // 根据配置显示或隐藏广告图
        if (App.instance.isShowAd() && UserManager.getFreeCount() != 0 && !App.instance.isOpenPay()) {
            binding.ivAd.visible()
        } else {
            binding.ivAd.gone()
        }
        
        // 设置标题
        binding.toolbar.tvTitle.text = "摄像头"
        
        // 设置摄像头ID
        binding.cameraIdText.text = cameraDeviceId
        
        // 设置监听器
        initListener()
    }

    private fun initListener() {
        val binding = mDataBinding
        // 返回按钮
        binding.toolbar.ivBack.setOnClickListener { view: View ->
            onBackClick(view)
        }
        
        // 完成按钮
        binding.doneButton.setOnClickListener { view ->
            onDoneClick(view)
        }
        
        // 操作按钮
        binding.actionButton.setOnClickListener { view ->
            onActionClick(binding, view)
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onDoneClick(v: View) {
        // In monitor mode the monitor is opened before the page closes; otherwise done only closes
        // the page.
        if (isMonitorMode) {
            // 监控模式下，查看监控后关闭页面
            mViewModel.openMonitor(this)
            finish()
        } else {
            // 正常模式下，返回上一页
            finish()
        }
    }

    /**
     * With zero free uses, adding is gated: the VIP page when required, otherwise a reward ad.
     * That reward path only calls seeVideoDuration and does not add the camera itself.
     */
    private fun onActionClick(binding: ActivityAddCameraBinding, view: View) {
        // The same flag read by onDoneClick decides whether this click renames or adds.
        if (isMonitorMode) {
            // 监控模式下，给摄像头命名
            mViewModel.showRenameDialog(this)
        } else {
            // 正常模式下，添加摄像头
            
            // 检查免费次数
            if (UserManager.getFreeCount() == 0) {
                // 检查是否需要开通VIP
                if (App.instance.isOpenPay()) {
                    // 跳转VIP页面
                    NewVipActivity.start(this, 1)
                } else {
                    // 观看激励广告
                    showRewardAd(onReward = {
                        // 广告完成后执行奖励操作
                        showInterstitialAd(onFinish = {
                            mViewModel.seeVideoDuration()
                        })
                    })
                }
            } else {
                // 有免费次数，添加摄像头
                showInterstitialAd(onFinish = {
                    mViewModel.addCamera(cameraDeviceId, cameraUserId) {
                        // 成功回调 - 进入监控模式
                        isMonitorMode = true
                        // 更新UI为监控模式
                        binding.doneButton.text = "查看监控"
                        // Later clicks on this button take the rename branch, because
                        // isMonitorMode is now true. The ad image is hidden and the done button is
                        // recoloured; a null shapeBuilder skips the recolour.
                        binding.actionButton.text = "给摄像头命名"
                        
                        // 隐藏广告图
                        binding.ivAd.gone()
                        
                        // 修改doneButton的背景色
                        binding.doneButton.shapeBuilder
                            ?.setSolidColor(Color.parseColor("#FFDDE8FE"))
                            ?.into(binding.doneButton)
                    }
                })
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_add_camera

    /**
     * The banner ad is loaded from init rather than from initView.
     */
    override fun init() {
        loadAd(mDataBinding.adContainer, "")
    }

    override fun getStatusBarView(): View? = mDataBinding.toolbar.vStatusBar

    /**
     * Nothing is observed here; results arrive only through the addCamera callback.
     */
    override fun initDataObserver() {
    }
}
