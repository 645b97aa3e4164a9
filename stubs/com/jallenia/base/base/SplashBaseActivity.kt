// Stand-in for the base library's SplashBaseActivity (com.jallenia.base, not served): a splash screen that the ad SDK
// (AdInit.initAdForSplash) drives through AdInitListener; no splash ad is shown.
package com.jallenia.base.base

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.jallenia.ad.startover.AdInitListener

abstract class SplashBaseActivity<VM : BaseViewModel<*>, DB : ViewDataBinding> : BaseActivity<VM, DB>(),
    AdInitListener {

    /** 开屏广告：无广告，直接结束 */
    fun loadSplashAd(container: ViewGroup, onFinish: () -> Unit) {
        container.removeAllViews()
        onFinish()
    }

    /** 协议弹窗里的广告位：无广告 */
    fun loadAdView(adView: ViewGroup, name: String) = adView.removeAllViews()
}
