package com.tools.countdown

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tools.countdown.ui.main.activity.MainActivity
import com.tools.countdown.ui.monitor.withText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Starts the app as Android would (App from the manifest, then the launcher activity) against the
 * server replacement, and prints the visible texts of each screen. The README's start command runs it.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private fun texts(v: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (v.visibility != View.VISIBLE) return out
        if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    private fun show(name: String, root: View) = println("== $name\n" + texts(root).joinToString(" | "))

    @Test
    fun launcherReachesMainScreen() {
        TestSupport.startServer()
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activityClass = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        val splash = Robolectric.buildActivity(activityClass, launch).setup().get()
        show(activityClass.simpleName, splash.window.decorView)
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        show("隐私协议", dialog)
        // 勾选协议后同意
        (dialog.withText("我已阅读并同意")!!.parent as ViewGroup).getChildAt(0).performClick()
        dialog.withText("同意")!!.performClick()
        TestSupport.waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        TestSupport.waitUntil { true }
        show("MainActivity", main.window.decorView)
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { show("弹窗", it.window!!.decorView) }
    }
}
