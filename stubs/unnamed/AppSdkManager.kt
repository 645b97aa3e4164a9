// Stand-in for the base library's AppSdkManager (not served): the SDK switches, set by ConfigLoader.load from the
// settings file.
package unnamed

import android.app.Application

class AppSdkManager private constructor() {
    var openBlackAd = false
    var adClosed = false
    var simpleMode = false

    fun isOpenBlackAd(): Boolean = openBlackAd

    companion object {
        private val instance = AppSdkManager()
        fun getInstance(): AppSdkManager = instance
        /** 本地无 SDK 可连；开关由 ConfigLoader.load 设置 */
        fun init(app: Application) {}
        fun isAdClosed(): Boolean = instance.adClosed
        /** 极简版：不弹指导、不弹插屏 */
        fun isSimpleMode(): Boolean = instance.simpleMode
    }
}
