/*
 * Puts text on the system clipboard as a plain-text clip labeled "text", using the application
 * context from App.instance so any caller can use it.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.tools.countdown.App

/**
 * 复制文本到系统剪贴板
 */
object ClipboardUtil {
    fun copy(text: String) {
        val manager = App.instance.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        manager.setPrimaryClip(ClipData.newPlainText("text", text))
    }
}
