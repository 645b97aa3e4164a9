package com.tools.countdown

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.tools.countdown.config.ConfigLoader
import com.tools.countdown.server.AppServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.CameraApi
import unnamed.UserManager
import java.net.BindException
import java.net.URI

/** Shared test helpers: the server replacement, waiting on the main looper, a logged-in user. */
object TestSupport {

    /** Starts the server on the settings file's port once per JVM; waits while another test run holds the port. */
    private fun ensureServer() {
        val end = System.currentTimeMillis() + 300_000
        while (true) {
            try {
                return AppServer.start(URI(ConfigLoader.getBaseUrl()).port)
            } catch (e: BindException) {
                if (System.currentTimeMillis() > end) throw e
                Thread.sleep(1000)
            }
        }
    }

    /** Starts the server, empties its state and logs out. */
    fun startServer() {
        ensureServer()
        AppServer.reset()
        if (UserManager.isLogin()) UserManager.logout()
    }

    /** Runs the main looper until [cond] holds; fails after ~10 s. */
    fun waitUntil(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            if (System.currentTimeMillis() > end) fail("condition not met within 10 s")
            Thread.sleep(20)
        }
    }

    /** Logs in through the app's own SMS code flow; starts the server if needed. */
    fun loginTestUser(phone: String = "13800000000") {
        ensureServer()
        runBlocking {
            val api = CameraApi()
            assertTrue(api.sendMobileCode(phone))
            assertTrue(api.mobileCodeLogin(phone, AppServer.smsCode(phone)!!))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Text of a toast (ToastUtils shows its text in a custom view). */
    private fun toastText(toast: Toast?): String? {
        fun text(v: View?): String? = when (v) {
            is TextView -> v.text.toString()
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { text(v.getChildAt(it)) }
            else -> null
        }
        return text(toast?.view) ?: ShadowToast.getTextOfLatestToast().takeIf { toast == ShadowToast.getLatestToast() }
    }

    fun latestToast(): String? = toastText(ShadowToast.getLatestToast())

    /** Whether any toast of this test showed [text]; a late answer to an earlier test's request may toast after it. */
    fun toastShown(text: String) = shadowOf(RuntimeEnvironment.getApplication()).shownToasts.any { toastText(it) == text }
}
