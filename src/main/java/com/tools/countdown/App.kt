/*
 * Subclass of Application that, at process start, initializes several libraries, the SDK, local
 * config, ads and the MMKV store, then starts a date timer. It also answers AppConfigProvider
 * queries, mostly by reading values from ProjectJsonConfig, AdInit, AppInfo and UserManager.
 * isShowAd combines several of these checks into one answer, and addCommonParams merges token,
 * version, channel and project fields into a caller's request map. Resources are served with the
 * font scale forced to 1.0, and the memory callbacks release Glide's caches.
 */
package com.tools.countdown

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.os.Build
import androidx.lifecycle.ViewModelStore
import androidx.multidex.MultiDex
import com.bumptech.glide.Glide
import com.jallenia.ad.SQAdManager
import com.jallenia.ad.startover.AdInit
import com.jallenia.ad.util.ProjectJsonConfig
import com.jallenia.base.manager.AppInfo
import com.tencent.mmkv.MMKV
import com.tools.countdown.config.ConfigLoader
import java.util.ArrayList
import java.util.HashMap
import kotlin.properties.Delegates
import unnamed.AppConfigProvider
import unnamed.AppSdkManager
import unnamed.LibraryInitializer
import unnamed.LogUtil
import unnamed.UserManager

class App : Application(),
    AppConfigProvider {
    companion object {
        /**
         * Set in onCreate. Reading it before then throws IllegalStateException, as
         * Delegates.notNull does for an unset value.
         */
        var instance: App by Delegates.notNull<App>()
    }

    private lateinit var mViewModelStore: ViewModelStore

    /**
     * Held only in memory: it starts false on each process start and is set by acceptPrivacy.
     * Nothing in this class persists it.
     */
    private var privacyAccepted = false

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs in attachBaseContext, before onCreate, so classes in secondary dex files can be
        // loaded by the time the initializers in onCreate run.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned first, so code reached from the initializers below can already read
        // App.instance.
        instance = this
        mViewModelStore = ViewModelStore()
        LibraryInitializer.init(instance)
        //SDK初始化
        AppSdkManager.init(this)
        //加载本地配置
        ConfigLoader.load(instance)
        // 初始化广告
        AdInit.initAdForApplication(this)

        // 内容缓存库 KV 框架初始化
        MMKV.initialize(this)
        // The callback passed to startDateTimer calls UserManager.onDateTick each time the timer
        // fires.
        UserManager.startDateTimer {
            UserManager.onDateTick()
        }
    }
    override fun getResources(): Resources {
        val res = super.getResources()
        val config = res.configuration
        // Any system font-size setting other than 1.0 is reset on the returned resources, so sp
        // text sizes render at the default scale; for example, a user scale of 1.3 becomes 1.0
        // before res is returned.
        if (config.fontScale != 1.0f) {//非默认值
            config.fontScale = 1.0f
            res.updateConfiguration(config, res.displayMetrics)
        }
        return res
    }

    private fun isBlackAdEnabled(): Boolean {
        // Both the SDK switch and AdInit.isBlackAd must be true. If the SDK switch is off, AdInit
        // is not read.
        if (!AppSdkManager.getInstance().isOpenBlackAd()) return false
        return AdInit.isBlackAd
    }
override fun onLowMemory() {
    super.onLowMemory()
    LogUtil.log( "onLowMemory")
    // 让 Glide 清理内存缓存
    Glide.get(this).clearMemory()
}
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // 根据不同时机采取不同策略
        LogUtil.log( "onTrimMemory")
        // Only TRIM_MEMORY_UI_HIDDEN empties Glide's memory cache outright. Every level, including
        // that one, is then passed to Glide.trimMemory.
        when (level) {
            TRIM_MEMORY_UI_HIDDEN -> {
                Glide.get(this).clearMemory()
            }
        }
        Glide.get(this).trimMemory(level)
    }

    override fun isShowAd(): Boolean {

        // The black-ad check, splash-only mode and VIP status are checked in that order, and any
        // one of them yields false. When none holds, the result is the negation of
        // AppSdkManager.isAdClosed().
        return if( isBlackAdEnabled()) {
            false
        } else if (SQAdManager.isOnlySplashAd()) {
            false
        } else if (isVip()) {
            false
        } else {
            !AppSdkManager.isAdClosed()
        }
    }

    /**
     * Mutates and returns the same map the caller passed in. Any existing entries under these five
     * keys are overwritten.
     */
    override fun addCommonParams(params: HashMap<String, Any>): HashMap<String, Any> {
        params["token"] = UserManager.getToken()

        params["version"] = AppInfo.version
        params["channel"] = AppInfo.channel
        params["appClient"] = getAppClient()
        params["projectId"] = getProjectId()

        return params
    }

    override fun isChannel004(): Boolean {
        // Exact string comparison against the channel value from AppInfo.
        return AppInfo.channel == "004"

    }

    override fun getAppClient(): String {
        return ProjectJsonConfig.appClient
    }

    override fun getAppIcpRecordNumber(): String {
        return ProjectJsonConfig.appIcpRecordNumber
    }

    override fun isVip(): Boolean {
        // True for either a regular or a permanent VIP. isVipMember returns the same expression.
        return UserManager.isVip()|| UserManager.isPermanentVip()
    }

    override fun getSdkInfoLink(): String {
        return ProjectJsonConfig.sdkInfoLink
    }

    override fun acceptPrivacy() {
        privacyAccepted = true
    }

    override fun getProjectId(): String {
        return ProjectJsonConfig.projectId
    }

    override fun getWxAppId(): String {
        return ProjectJsonConfig.wxAppId

    }

    override fun getServiceLink(): String {
         return ProjectJsonConfig.serviceLink
    }

    override fun getFilingLink(): String {
        // filingLink is called as a function here, while the other links are read as properties.
        return ProjectJsonConfig.filingLink()
    }

    override fun addUrlParams(params: HashMap<String, Any>, url: String): HashMap<String, Any> {
        // Only the device model is added, whatever url is. Any earlier value under model is
        // overwritten.
        params["model"] = Build.MODEL

        return params
    }

    override fun getPersonalInfoLink(): String {
        return ProjectJsonConfig.personalInfoLink
    }

    override fun isVipMember(): Boolean {
        return UserManager.isVip()|| UserManager.isPermanentVip()
    }

    override fun isPrivacyAccepted(): Boolean {
        return privacyAccepted
    }

    override fun getAliMobileOneClickLoginKey(): String {
        return ProjectJsonConfig.aliMobileOneClickLoginKey
    }

    override fun getPolicyLink(): String {
        return ProjectJsonConfig.policyLink

    }

    override fun isOpenPay(): Boolean {
        return  AdInit.isOpenPay

    }

    override fun getMemberLink(): String {
       return ProjectJsonConfig.memberLink
    }

    override fun getUrlParamKeys(): HashMap<String, ArrayList<String>?> {
        // Maps each path key to its listed parameter names, with null for paths that have none
        // listed. A new map is built on every call.
        return hashMapOf(
                    "feedback/submit" to  null,
                    "login/wechatLogin" to  null,
                    "login/aliMobileLogin" to  null,
                    "login/mobileCodeLogin" to  null,
                    "login/sendMobileCode" to  null,
                    "iconBar/wallpaperSearch" to  arrayListOf("keyword"),
                    "iconBar/videoSearch" to  arrayListOf("keyword"),
                    "iconBar/avatarSearch" to  arrayListOf("keyword"),
                    "search/search" to  arrayListOf("keyword"),
                    "iconBar/emoteSearch" to  arrayListOf("keyword"),
                )
        }

}
