/*
 * Reads one JSON file from the app's assets and copies its values into shared SDK settings objects
 * (AppInfo, ProjectJsonConfig, AdInit, SQAdManager and AppSdkManager). It keeps only baseUrl and
 * strictMode in its own fields. load must run before anything reads those settings or calls the
 * two getters; until then the getters return their initial values.
 */
package com.tools.countdown.config

import android.app.Application
import com.jallenia.ad.SQAdManager
import com.jallenia.ad.startover.AdInit
import com.jallenia.ad.util.ProjectJsonConfig
import com.jallenia.base.manager.AppInfo
import org.json.JSONObject
import unnamed.AppSdkManager

/**
 * 读取本地配置 assets/app_config.json，把 SDK 需要的值交给 ProjectJsonConfig / AdInit / AppSdkManager
 */
object ConfigLoader {
    private const val FILE = "app_config.json"

    private var strictMode = false
    private var baseUrl = ""

    fun load(app: Application) {
        // The whole file is read into memory and the reader is closed by use. A missing file or
        // malformed JSON throws out of load to the caller.
        val json = JSONObject(app.assets.open(FILE).bufferedReader().use { it.readText() })
        // getString and getBoolean throw JSONException when a key is absent, so every key read
        // here is required. A failure part-way leaves the settings assigned before it in place.
        baseUrl = json.getString("baseUrl")
        strictMode = json.getBoolean("strictMode")
        AppInfo.updateChannel(json.getString("channel"))
        ProjectJsonConfig.apply {
            appClient = json.getString("appClient")
            projectId = json.getString("projectId")
            wxAppId = json.getString("wxAppId")
            aliMobileOneClickLoginKey = json.getString("aliMobileOneClickLoginKey")
            appIcpRecordNumber = json.getString("appIcpRecordNumber")
            // The JSON key filingLink feeds the field filingUrl; the two names differ.
            filingUrl = json.getString("filingLink")
            serviceLink = json.getString("serviceLink")
            policyLink = json.getString("policyLink")
            personalInfoLink = json.getString("personalInfoLink")
            sdkInfoLink = json.getString("sdkInfoLink")
            memberLink = json.getString("memberLink")
        }
        AdInit.isOpenPay = json.getBoolean("isOpenPay")
        AdInit.isBlackAd = json.getBoolean("isBlackAd")
        SQAdManager.onlySplashAd = json.getBoolean("onlySplashAd")
        AppSdkManager.getInstance().apply {
            openBlackAd = json.getBoolean("openBlackAd")
            adClosed = json.getBoolean("adClosed")
            simpleMode = json.getBoolean("simpleMode")
        }
    }

    /** 严格模式：协议需要先勾选 */
    fun isStrictMode(): Boolean = strictMode

    fun getBaseUrl(): String = baseUrl
}
