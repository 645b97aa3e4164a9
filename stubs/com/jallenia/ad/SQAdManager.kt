// Stand-in for the ad SDK's SQAdManager (com.jallenia.ad, not served): the only-splash switch from the settings file
// and whether the app came back from the background.
package com.jallenia.ad

import android.app.Activity
import android.app.Application
import android.os.Bundle

object SQAdManager {
    var onlySplashAd = false
    private var started = 0
    private var wasInBackground = false

    fun isOnlySplashAd(): Boolean = onlySplashAd

    /** 从后台回到前台后第一次调用为 true */
    fun isFromBack(): Boolean {
        val back = wasInBackground
        wasInBackground = false
        return back
    }

    /** 进程启动时登记前后台 */
    internal fun register(app: Application) {
        started = 0
        wasInBackground = false
        app.registerActivityLifecycleCallbacks(lifecycle)
    }

    private val lifecycle = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityStarted(activity: Activity) {
            started++
        }

        override fun onActivityStopped(activity: Activity) {
            started--
            if (started == 0 && !activity.isChangingConfigurations) wasInBackground = true
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
