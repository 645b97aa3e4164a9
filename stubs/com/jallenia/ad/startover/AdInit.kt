// Stand-in for the ad SDK's AdInit (com.jallenia.ad, not served): initialises nothing remote, runs the splash
// callbacks; isOpenPay/isBlackAd come from the settings file (ConfigLoader.load).
package com.jallenia.ad.startover

import android.app.Application
import com.jallenia.ad.SQAdManager
import com.jallenia.ad.config.AdConfig
import com.jallenia.ad.util.ProjectJsonConfig

object AdInit {
    var isOpenPay = false
    var isBlackAd = false
    /** 广告 SDK 初始化后才有值 */
    var businessId = ""
        private set

    private var config: AdConfig? = null
    private var listener: AdInitListener? = null

    fun initAdForApplication(app: Application) {
        SQAdManager.register(app)
    }

    fun initAdForSplash(app: Application, agreed: Boolean, adConfig: AdConfig, initListener: AdInitListener) {
        config = adConfig
        listener = initListener
        if (agreed) start() else initListener.showYinSi()
    }

    fun acceptedAgreementForSplash(app: Application, initListener: AdInitListener) {
        listener = initListener
        start()
    }

    fun onDestroyForSplash() {
        listener = null
    }

    private fun start() {
        val l = listener ?: return
        val c = config ?: return
        businessId = ProjectJsonConfig.projectId + "_" + c.channel
        l.updateChannel(c.channel)
        l.uMengInitCallBack()
        l.adInitCallBack()
        l.coldLaunchSplashAfterToMain()
    }
}
