/*
 * Callback that starts SmsLoginActivity from the given MainActivity when invoked; it is passed to
 * the login tip dialog.
 */
package com.tools.countdown.ui.main.activity

import android.content.Intent
import com.tools.countdown.ui.login.activity.SmsLoginActivity

internal class SmsLoginLauncher(
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, SmsLoginActivity::class.java))
    }
}
