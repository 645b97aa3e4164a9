// Stand-in for the ad SDK's AdInitListener (com.jallenia.ad, not served): the splash callbacks of AdInit.
package com.jallenia.ad.startover

interface AdInitListener {
    /** 未同意协议：显示隐私弹窗 */
    fun showYinSi()
    fun updateChannel(channel: String)
    fun uMengInitCallBack()
    fun adInitCallBack()
    /** 初始化完成：开屏后进入主页 */
    fun coldLaunchSplashAfterToMain()
}
