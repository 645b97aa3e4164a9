/*
 * Shows the shared two-button dialog asking the user to log in; onLogin runs after the dialog
 * closes on confirm.
 */
package unnamed

import android.content.Context

/**
 * 未登录提示，确认后去登录
 */
object LoginTipDialog {
    fun show(context: Context, onLogin: () -> Unit) {
        DialogHelper.showCommonDialog(context, "温馨提示", "登录后才能使用该功能，是否去登录？", "去登录", onLogin)
    }
}
