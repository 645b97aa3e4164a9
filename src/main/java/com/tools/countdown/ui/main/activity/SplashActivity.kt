package com.tools.countdown.ui.main.activity

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import com.jallenia.ad.config.AdCfgInject
import com.jallenia.ad.config.AdConfig
import com.jallenia.ad.startover.AdInit
import com.jallenia.ad.startover.AdInitListener
import com.jallenia.ad.util.ProjectJsonConfig
import com.jallenia.base.base.SplashBaseActivity
import com.jallenia.base.manager.AppInfo
import com.jallenia.base.view.activity.WebViewActivity
import com.monitorfy.online.R
import com.tools.countdown.config.ConfigLoader
import com.tools.countdown.databinding.ActivitySplashBinding
import com.tools.countdown.ui.main.viewmodel.SplashViewModel
import unnamed.Linear
import unnamed.NetworkUtil
import unnamed.PrivacyDialogBuilder
import unnamed.PrivacyDialogHelper
import unnamed.SpecialContent
import unnamed.StartupManager
import unnamed.StorageUtil
import unnamed.UserUtil

class SplashActivity : SplashBaseActivity<SplashViewModel, ActivitySplashBinding>(), AdInitListener {

    private var navigatedToMain = false
    private var progressAnimator: ObjectAnimator? = null

    class UserIdProvider : AdCfgInject {
        override fun getUserId(ctx: Context): String? {
            return UserUtil.getUserId()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun initView() {
        // When a task already exists and the launcher starts this activity again, finishing here
        // returns the user to that task instead of stacking a second splash.
        if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent.action == Intent.ACTION_MAIN) {
            finish()
            return
        }
        // This is false until the agreement dialog's confirm button saves true, so the first
        // launch starts ads without consent.
        val isAgreePrivate = StorageUtil.get("is_accept_agreement", false) as Boolean
        AdInit.initAdForSplash(
            application,
            isAgreePrivate,
            AdConfig(
                AppInfo.channel,
                AppInfo.realChannel1.value,
                AppInfo.version,
                UserIdProvider(),
                FrontActivity::class.java,
                SplashActivity::class.java
            ),
            this
        )
        startProgressAnimation()
    }

    override fun initDataObserver() {
    }

    /**
     * 更新网络提示
     */
    private fun updateNetworkHint() {
        // The hint is checked only when the animation starts and does not follow later network
        // changes.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            mDataBinding.tvTips.text = "请检查网络连接！！"
        } else {
            mDataBinding.tvTips.text = "正在加载中..."
        }
    }

    override fun coldLaunchSplashAfterToMain() {
        showSplashAd()
    }

    /**
     * 显示开屏广告，结束后只跳转一次
     */
    private fun showSplashAd() {
        loadSplashAd(mDataBinding.splashAdContainer) {
            // The flag is never reset, so navigation happens at most once even if the ad callback
            // fires more than once.
            if (!navigatedToMain) {
                navigatedToMain = true
                checkAndNavigate()
            }
        }
    }

    /**
     * 开启进度动画
     */
    private fun startProgressAnimation() {
        updateNetworkHint()
        // The old animator is cancelled first so that two animators never drive the same bar.
        progressAnimator?.apply {
            if (isRunning) cancel()
        }
        // The bar fills from 0 to 100 every 5000 ms and repeats until it is cancelled, so it shows
        // activity rather than real progress.
        progressAnimator = ObjectAnimator.ofInt(mDataBinding.progressBar, "progress", 0, 100).apply {
            duration = 5000
            repeatCount = ObjectAnimator.INFINITE
            start()
        }
    }

    /**
     * 检查用户状态并决定跳转
     */
    private fun checkAndNavigate() {
        if (UserUtil.isLogin()) {
            navigateToMain()
        } else {
            // A user who is not logged in leaves the splash only when fetchIp calls back; without
            // that callback the screen stays here.
            mViewModel.fetchIp {
                navigateToMain()
            }
        }
    }

    /**
     * 跳转到主界面
     */
    private fun navigateToMain() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing keeps the splash out of the back stack.
        finish()
    }

    override fun updateChannel(channel: String) {
        AppInfo.updateChannel(channel)
    }

    override fun uMengInitCallBack() {

    }

    override fun adInitCallBack() {
        StorageUtil.save("xxx:agree", AdInit.businessId)
        StartupManager.getInstance().start()
    }
    /**
     * 弹出隐私协议
     */
    override fun showYinSi() {
        PrivacyDialogHelper.show(PrivacyDialogBuilder(this).apply {
            setStrictMode(ConfigLoader.isStrictMode())
            setCancelable(true)
            setBusinessId { AdInit.businessId }
            setTitle("欢迎来到" + resources.getString(com.qq.e.R.string.app_name))
            setMessageTextColor("#FF333333")
            setAgreeTextColor("#FF3073FF")
            setMsgSpecialContents(
                mutableListOf(
                    SpecialContent("1、设备信息权限"),
                    SpecialContent("2、应用安装列表权限")
                )
            )
            setLeftImageRes(if (ConfigLoader.isStrictMode()) R.drawable.icon_privacy_no_check_strict else R.drawable.icon_privacy_no_check)
            setRightImageRes(if (ConfigLoader.isStrictMode()) R.drawable.icon_privacy_check_strict else R.drawable.icon_privacy_check)
            setOnServiceSetListener {
                val intent = Intent(this@SplashActivity, WebViewActivity::class.java)
                intent.putExtra("url", ProjectJsonConfig.serviceLink)
                startActivity(intent)
            }
            setOnYSSetListener {
                val intent = Intent(this@SplashActivity, WebViewActivity::class.java)
                intent.putExtra("url", ProjectJsonConfig.policyLink)
                startActivity(intent)
            }
            setOnClickAdvertisementListener { adView ->
                loadAdView(
                    adView,
                    "AgreementDialog"
                )
            }
            setTopDialogImg(Linear.TOP_BOTTOM)
            setLeafViewColor("#FFFFFFFF")
            setLeafViewTextColor("#FFC0D3FE")
            setLeafViewRadius(60f)
            setLeafViewHeight(143f)
            setSureBackgroundColor(Linear.LEFT_RIGHT)
            setSureStartColor("#FF64A9FF")
            setSureEndColor("#FF9DD4FF")
            setSureListener {
                // Both values are saved before the ad layer is told, so a later launch reads the
                // agreement as accepted in initView.
                StorageUtil.save("USER_DATE_KEY", System.currentTimeMillis())
                StorageUtil.save("is_accept_agreement", true)
                AdInit.acceptedAgreementForSplash(application, this@SplashActivity)

            }
        })
    }

    override fun onDestroy() {
        // The animator repeats forever, so it has to be stopped here or it keeps running after the
        // activity is gone.
        progressAnimator?.apply {
            if (isRunning) cancel()
        }
        AdInit.onDestroyForSplash()
        super.onDestroy()
    }
}
