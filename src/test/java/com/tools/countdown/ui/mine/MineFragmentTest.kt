/*
 * Drives the fourth tab of MainActivity under Robolectric against the local test server and checks
 * what MineFragment shows and opens. It covers the header before and after login, the filing
 * number and web links, the rows that start pages or dialogs, feedback submission and the ad
 * container. setUp starts the server, builds MainActivity, moves the pager to index 3 and waits
 * for a resumed MineFragment, so every test begins with the fragment ready. Started activities are
 * read through the started helper. That helper takes intents off the shadow's queue until it
 * reaches one of the wanted class.
 */
package com.tools.countdown.ui.mine

import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import com.jallenia.base.manager.AppInfo
import com.jallenia.base.view.activity.WebViewActivity
import com.tools.countdown.App
import com.tools.countdown.TestSupport
import com.tools.countdown.TestSupport.waitUntil
import com.tools.countdown.event.AddAdStartFeed
import com.tools.countdown.event.RemoveAdStartFeed
import com.tools.countdown.event.TabChangedEvent
import com.tools.countdown.server.AppServer
import com.tools.countdown.ui.main.activity.MainActivity
import com.tools.countdown.ui.mine.activity.AboutUsActivity
import com.tools.countdown.ui.mine.activity.FeedBackActivity
import com.tools.countdown.ui.mine.fragment.MineFragment
import com.tools.countdown.ui.monitor.activity.TutorialActivity
import com.tools.countdown.ui.monitor.started
import com.tools.countdown.ui.vip.NewVipActivity
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import unnamed.TimeFormatter

@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {
    /**
     * Login phone for these tests; the nickname asserted later ends with the same four digits.
     */
    private val phone = "13800000008"
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * Re-evaluated on each access, so it always reads the fragment currently attached; first()
     * would throw without one, which setUp's wait rules out.
     */
    private val b get() = controller.get().supportFragmentManager.fragments.filterIsInstance<MineFragment>().first().binding
    /**
     * Shadow of the host activity, used to read the intents it started.
     */
    private val main get() = shadowOf(controller.get())

    @Before
    fun setUp() {
        TestSupport.startServer()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Index 3 is the tab holding MineFragment; the TabChangedEvent below posts the same index.
        controller.get().binding.viewPager.currentItem = 3
        waitUntil { controller.get().supportFragmentManager.fragments.any { it is MineFragment && it.isResumed } }
    }

    /**
     * Clicks the view and returns the url extra of the next WebViewActivity started, or null if
     * none was; any other intents queued ahead of it are consumed.
     */
    private fun url(v: View): String? {
        v.performClick()
        return main.started(WebViewActivity::class.java)?.getStringExtra("url")
    }

    @Test
    fun showsUserStateLoggedOutAndIn() {
        assertEquals("立即登录", b.tvNickname.text.toString())
        assertEquals("你好欢迎~", b.tvRemainingTime.text.toString())
        assertEquals(View.GONE, b.tvVipExpireTime.visibility)
        assertEquals(View.VISIBLE, b.llVip.visibility)

        TestSupport.loginTestUser(phone)
        waitUntil { b.tvNickname.text.toString() == "用户0008" }
        // The expected text is built from the server's FREE_DURATION through TimeFormatter, so the
        // check follows whatever that allowance is.
        waitUntil { b.tvRemainingTime.text.toString() == "剩余监控时长：" + TimeFormatter.format(AppServer.FREE_DURATION) }
        assertEquals("会员到期时间：非会员", b.tvVipExpireTime.text.toString())

        // 切到“个人”时重新取中心信息并刷新界面
        AppServer.user(phone)!!.foreverVip = true
        EventBus.getDefault().post(TabChangedEvent(3))
        waitUntil { b.tvVipExpireTime.text.toString() == "会员到期时间：永久会员" }
    }

    @Test
    fun filingNumberCopiesAndLinksOpenWebPages() {
        assertEquals("备案号：ICP备00000000号-1", b.tvFillingNumber.text.toString())
        assertEquals("https://beian.miit.gov.cn/", url(b.tvFillingNumber))
        // Clicking the filing number also put the number, without its label prefix, on the system
        // clipboard.
        val clip = (App.instance.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("ICP备00000000号-1", clip.getItemAt(0).text.toString())
        // Local test server base; each agreement link is this base plus a page name.
        val h5 = "http://127.0.0.1:18080/h5/"
        assertEquals(h5 + "service.html", url(b.tvAgreementUser))
        assertEquals(h5 + "policy.html", url(b.tvAgreementPrivacy))
        assertEquals(h5 + "sdk_info.html", url(b.tvSharingSdk))
        assertEquals(h5 + "personal_info.html", url(b.tvPersonalInfo))
    }

    @Test
    fun opensPagesAndAsksLoggedOutUsersToLogIn() {
        b.tvAboutUs.performClick()
        // The queued intent is fed to a fresh AboutUsActivity so its own name and version text can
        // be checked.
        val about = Robolectric.buildActivity(AboutUsActivity::class.java, main.started(AboutUsActivity::class.java)).setup().get()
        assertEquals("手机监控", about.binding.tvAppName.text.toString())
        assertEquals("版本号：V" + AppInfo.version, about.binding.tvVersion.text.toString())
        b.llTutorial.performClick()
        // Only proves a TutorialActivity intent was queued; the !! fails the test otherwise.
        main.started(TutorialActivity::class.java)!!

        b.tvService.performClick()
        val service = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("联系客服", shadowOf(service).title.toString())
        service.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling the main looper lets work posted by the dialog's button run before the queue is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        main.started(FeedBackActivity::class.java)!!

        // 未登录：会员和加时长都先提示登录
        for (v in listOf(b.llVip, b.llAddTime)) {
            // Each click must raise a new dialog, checked by identity against the latest dialog
            // before the click.
            val before = ShadowDialog.getLatestDialog()
            v.performClick()
            assertNotSame(before, ShadowDialog.getLatestDialog())
        }
        // started drains the queue, so null means neither logged-out click opened the VIP page.
        assertNull(main.started(NewVipActivity::class.java))

        TestSupport.loginTestUser(phone)
        b.llVip.performClick()
        // KEY_VIP_CURRENT tells the VIP page which section to show: 0 from the VIP row, 1 from the
        // add-time row below.
        assertEquals(0, main.started(NewVipActivity::class.java)!!.getIntExtra("KEY_VIP_CURRENT", 0))
        b.llAddTime.performClick()
        assertEquals(1, main.started(NewVipActivity::class.java)!!.getIntExtra("KEY_VIP_CURRENT", 0))
    }

    @Test
    fun feedbackSendsTextOrRefusesEmpty() {
        TestSupport.loginTestUser(phone)
        // Built directly rather than from the Mine tab, so only the submit flow is under test.
        val a = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        a.binding.tvSubmit.performClick()
        assertEquals("请输入反馈内容", TestSupport.latestToast())
        // Empty content gives a toast and keeps the page open.
        assertFalse(a.isFinishing)

        a.binding.etContent.setText("画面有点卡")
        // The looper is advanced 600 ms after typing so delayed work from the text change runs
        // before submit.
        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS)
        a.binding.tvSubmit.performClick()
        waitUntil { a.isFinishing }
        assertTrue(TestSupport.toastShown("提交成功，感谢您的反馈"))
        assertEquals("画面有点卡", AppServer.lastParams("feedback/submit")!!["content"])
    }

    @Test
    fun adContainerFollowsAdEvents() {
        EventBus.getDefault().post(RemoveAdStartFeed())
        assertEquals(View.GONE, b.adContainer.visibility)
        EventBus.getDefault().post(AddAdStartFeed())
        // AddAdStartFeed alone leaves the container hidden; it shows only after the pause and
        // resume below.
        assertEquals(View.GONE, b.adContainer.visibility)
        controller.pause().resume()
        assertEquals(View.VISIBLE, b.adContainer.visibility)
    }
}
