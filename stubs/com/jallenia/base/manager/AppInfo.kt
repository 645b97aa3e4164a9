// Stand-in for the base library's AppInfo (com.jallenia.base, not served): version and channel of the app.
package com.jallenia.base.manager

object AppInfo {
    /** LibraryInitializer 从包信息读取 */
    var version = ""
    var channel = ""
        private set
    /** 第一次拿到的渠道 */
    val realChannel1: Lazy<String> = lazy { channel }

    fun updateChannel(newChannel: String) {
        channel = newChannel
    }
}
