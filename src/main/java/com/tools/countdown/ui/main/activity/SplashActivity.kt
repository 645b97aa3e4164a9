/*
 * Runs the launch screen. It drops a duplicate launcher start, reads whether the agreement was
 * accepted, passes that flag and an AdConfig to AdInit with itself as listener, and starts a
 * looping progress bar. The overridden hooks drive the rest: showYinSi shows the agreement dialog,
 * adInitCallBack starts StartupManager, and coldLaunchSplashAfterToMain shows the splash ad. When
 * the ad finishes, navigation runs once. Logged-in users go straight to MainActivity, and others
 * go only after the view model's fetchIp callback. onDestroy cancels the animator and calls
 * AdInit.onDestroyForSplash.
 */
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
import unnamed.AgreementDialogConfig
import unnamed.AgreementDialogHelper
import unnamed.GradientOrientation
import unnamed.KeyValueStore
import unnamed.NetworkUtil
import unnamed.PermissionItem
import unnamed.StartupManager
import unnamed.UserManager

class SplashActivity : SplashBaseActivity<SplashViewModel, ActivitySplashBinding>(), AdInitListener {

    /**
     * Guards the splash-ad completion callback, so checkAndNavigate runs at most once even if that
     * callback fires more than once.
     */
    private var navigatedToMain = false
    /**
     * Kept so a restart or onDestroy can cancel the infinite animation; it is null until
     * startProgressAnimation first runs.
     */
    private var progressAnimator: ObjectAnimator? = null

    /**
     * Given to AdConfig so the ad layer can ask for the user id when it needs it; the Context is
     * ignored and the result may be null.
     */
    class UserIdProvider : AdCfgInject {
        override fun getUserId(ctx: Context): String? {
            return UserManager.getUserId()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun initView() {
        // If this activity is not the task root and came from a launcher MAIN intent, a task
        // already exists, so this instance finishes before any ad or animation setup.
        if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent.action == Intent.ACTION_MAIN) {
            finish()
            return
        }
        // This is false until the agreement dialog's confirm button saves true, so the first
        // launch shows the privacy dialog before the ad SDK starts.
        val isAgreePrivate = KeyValueStore.get("is_accept_agreement", false) as Boolean
        // The config carries the channel, version, user-id provider and both activity classes, and
        // this activity is passed as the AdInitListener.
        AdInit.initAdForSplash(
            application,
            isAgreePrivate,
            AdConfig(
                AppInfo.channel,
                AppInfo.realChannel1.value,
                AppInfo.version,
                UserIdProvider(),
                MainActivity::class.java,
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
        if (!NetworkUtil.isNetworkAvailable(this)) {
            // The hint is set only when startProgressAnimation runs and is not refreshed if
            // connectivity changes later.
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
        // A running previous animator is cancelled before being replaced; otherwise two animators
        // would drive the same bar.
        progressAnimator?.apply {
            if (isRunning) cancel()
        }
        // Goes from 0 to 100 over 5000 ms and repeats forever, about 20 progress units per second,
        // until it is cancelled.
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
        // Logged-in users skip the IP lookup. Others navigate only when fetchIp invokes its
        // callback, so if it never does, the splash stays on screen.
        if (UserManager.isLogin()) {
            navigateToMain()
        } else {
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
        // Finishing removes the splash from the back stack, so Back from MainActivity does not
        // return here.
        finish()
    }

    override fun updateChannel(channel: String) {
        AppInfo.updateChannel(channel)
    }

    override fun uMengInitCallBack() {

    }

    override fun adInitCallBack() {
        // Stores AdInit.businessId under this key before StartupManager starts.
        KeyValueStore.put("xxx:agree", AdInit.businessId)
        StartupManager.getInstance().start()
    }
    /**
     * 弹出隐私协议
     */
    override fun showYinSi() {
        AgreementDialogHelper.show(AgreementDialogConfig(this).apply {
            // isStrictMode() is read again for each icon below; strict mode selects the _strict
            // drawables.
            setStrictMode(ConfigLoader.isStrictMode())
            setCancelable(true)
            setBusinessIdProvider { AdInit.businessId }
            setWelcomeText("欢迎来到" + resources.getString(com.qq.e.R.string.app_name))
            setTextColor("#FF333333")
            setLinkColor("#FF3073FF")
            setPermissionList(
                mutableListOf(
                    PermissionItem("1、设备信息权限"),
                    PermissionItem("2、应用安装列表权限")
                )
            )
            setUncheckedIcon(if (ConfigLoader.isStrictMode()) R.drawable.icon_privacy_no_check_strict else R.drawable.icon_privacy_no_check)
            setCheckedIcon(if (ConfigLoader.isStrictMode()) R.drawable.icon_privacy_check_strict else R.drawable.icon_privacy_check)
            // Both links open WebViewActivity and pass the configured link in the "url" extra.
            setOnServiceClick {
                val intent = Intent(this@SplashActivity, WebViewActivity::class.java)
                intent.putExtra("url", ProjectJsonConfig.serviceLink)
                startActivity(intent)
            }
            setOnPolicyClick {
                val intent = Intent(this@SplashActivity, WebViewActivity::class.java)
                intent.putExtra("url", ProjectJsonConfig.policyLink)
                startActivity(intent)
            }
            // The dialog hands over its ad container, and loadAdView fills it under the
            // "AgreementDialog" tag.
            setOnAdContainerReady { adView ->
                loadAdView(
                    adView,
                    "AgreementDialog"
                )
            }
            setBackgroundOrientation(GradientOrientation.TOP_BOTTOM)
            setLeafViewColor("#FFFFFFFF")
            setLeafViewTextColor("#FFC0D3FE")
            setCornerRadius(60f)
            setLeafViewHeight(143f)
            setButtonOrientation(GradientOrientation.LEFT_RIGHT)
            setButtonStartColor("#FF64A9FF")
            setButtonEndColor("#FF9DD4FF")
            setOnAgree {
                // Saves the acceptance time and the flag that initView reads, so later launches
                // pass true to initAdForSplash. It then tells AdInit the agreement was accepted.
                KeyValueStore.put("USER_DATE_KEY", System.currentTimeMillis())
                KeyValueStore.put("is_accept_agreement", true)
                AdInit.acceptedAgreementForSplash(application, this@SplashActivity)

            }
        })
    }

    override fun onDestroy() {
        // The animator repeats forever, so it is cancelled here before the base class destroys the
        // activity.
        progressAnimator?.apply {
            if (isRunning) cancel()
        }
        AdInit.onDestroyForSplash()
        super.onDestroy()
    }
}
