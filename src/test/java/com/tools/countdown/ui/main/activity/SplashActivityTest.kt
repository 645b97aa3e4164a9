/*
 * Robolectric tests that drive the splash screen in three starting states: a first launch with no
 * agreement, a second launch by a signed-in user, and a device with no active network. Each test
 * builds the activity through its whole lifecycle with setup(). It then checks the tip text, the
 * latest dialog, the KeyValueStore and AdInit values, and the intents the activity started, read
 * through its shadow. In the first test the clicks run in a fixed order, because each assertion
 * depends on what the earlier clicks left behind.
 */
package com.tools.countdown.ui.main.activity

import android.net.ConnectivityManager
import android.view.ViewGroup
import com.jallenia.ad.startover.AdInit
import com.tools.countdown.App
import com.tools.countdown.TestSupport
import com.tools.countdown.ui.monitor.withText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.KeyValueStore

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Before
    fun setUp() = TestSupport.startServer()

    @Test
    fun firstLaunchShowsPrivacyDialogThenMainAfterIp() {
        // setup() runs create, start and resume, so the privacy dialog is already up when
        // getLatestDialog() is read.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals("正在加载中...", splash.mDataBinding.tvTips.text.toString())
        val dialog = ShadowDialog.getLatestDialog()
        val root = dialog.window!!.decorView
        // withText walks the decor view depth-first for an exact text match; the !! makes a
        // missing text fail the test.
        root.withText("欢迎来到手机监控")!!
        root.withText("1、设备信息权限")!!
        root.withText("2、应用安装列表权限")!!
        root.withText("《用户协议》")!!.performClick()
        // nextStartedActivity takes the intent off the queue, so the check after the second link
        // sees only that link's intent.
        assertEquals(App.instance.getServiceLink(), shadowOf(splash).nextStartedActivity.getStringExtra("url"))
        root.withText("《隐私政策》")!!.performClick()
        assertEquals(App.instance.getPolicyLink(), shadowOf(splash).nextStartedActivity.getStringExtra("url"))
        // 严格模式：未勾选时不能同意
        root.withText("同意")!!.performClick()
        assertTrue(dialog.isShowing)
        assertFalse(KeyValueStore.get("is_accept_agreement", false) as Boolean)
        (root.withText("我已阅读并同意")!!.parent as ViewGroup).getChildAt(0).performClick()
        root.withText("同意")!!.performClick()
        assertFalse(dialog.isShowing)
        assertTrue(KeyValueStore.get("is_accept_agreement", false) as Boolean)
        // businessId is only non-empty after the ad stub's start() has run, which builds it from
        // projectId and the channel.
        assertTrue(AdInit.businessId.isNotEmpty())
        assertEquals(AdInit.businessId, KeyValueStore.get("xxx:agree", ""))
        // 未登录：等 IP 请求结束才进主页
        TestSupport.waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun secondLaunchLoggedInGoesToMainAtOnce() {
        KeyValueStore.put("is_accept_agreement", true)
        TestSupport.loginTestUser()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Null here means no dialog was shown at all, because the accepted flag was stored before
        // the activity was built.
        assertNull(ShadowDialog.getLatestDialog())
        // There is no wait here, so the main page must be started during setup() itself.
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun tipsShowMissingNetwork() {
        val cm = App.instance.getSystemService(ConnectivityManager::class.java)
        // With no active network reported before the build, the tip shows the network message
        // instead of the loading text.
        shadowOf(cm).setActiveNetworkInfo(null)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals("请检查网络连接！！", splash.mDataBinding.tvTips.text.toString())
    }
}
