/*
 * Robolectric tests of NewVipActivity, whose two pages (VIP plans and bought hours) each load
 * three combos from the local test server. open() starts the activity with KEY_VIP_CURRENT and
 * waits for both grids, and every controller it makes is destroyed in tearDown. Payment and login
 * outcomes are driven by posting WeChatAuthEvent or ZFBResultEvent and by the PayTask stub's
 * resultStatus. A fake WeChat package is installed so the OpenSDK launches its intents. The test
 * itself subscribes to EventBus to record each PayFinishEvent.
 */
package com.tools.countdown.ui.vip

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alipay.sdk.app.PayTask
import com.jallenia.base.view.activity.WebViewActivity
import com.monitorfy.online.wxapi.WXEntryActivity
import com.tools.countdown.App
import com.tools.countdown.TestSupport
import com.tools.countdown.TestSupport.latestToast
import com.tools.countdown.TestSupport.waitUntil
import com.tools.countdown.bean.BannerBean
import com.tools.countdown.event.PayFinishEvent
import com.tools.countdown.event.WeChatAuthEvent
import com.tools.countdown.event.ZFBResultEvent
import com.tools.countdown.server.AppServer
import com.tools.countdown.ui.login.adapter.VipAdapter
import com.tools.countdown.ui.monitor.row
import com.tools.countdown.ui.monitor.started
import com.tools.countdown.ui.monitor.withText
import com.tools.countdown.ui.vip.fragment.DurationFragment
import com.tools.countdown.ui.vip.fragment.VipFragment
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import unnamed.UserManager

@RunWith(RobolectricTestRunner::class)
class NewVipActivityTest {
    private val phone = "13800000009"
    /**
     * Controllers are kept so tearDown can destroy each activity; the helper inside the last test
     * removes its own entries so they are not destroyed twice.
     */
    private val opened = mutableListOf<ActivityController<NewVipActivity>>()
    private val payFinished = mutableListOf<PayFinishEvent>()

    @Subscribe
    fun on(e: PayFinishEvent) {
        payFinished += e
    }

    @Before
    fun setUp() {
        TestSupport.startServer()
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        opened.forEach { it.destroy() }
        // resultStatus is a static in the PayTask stub and outlives a test, so it is reset to
        // "6001" (not paid) here.
        PayTask.resultStatus = "6001"
    }

    private fun open(type: Int): NewVipActivity {
        // With 0 the VIP page comes first, and with 1 the duration page does, as the first test
        // checks.
        val intent = Intent(App.instance, NewVipActivity::class.java).putExtra("KEY_VIP_CURRENT", type)
        val c = Robolectric.buildActivity(NewVipActivity::class.java, intent).setup().also { opened += it }
        // Both grids load from the server asynchronously, so the test waits until each holds all 3
        // combos.
        waitUntil { combos(c.get().vip().binding.recyclerPrice).size == 3 && combos(c.get().duration().binding.recycleView).size == 3 }
        return c.get()
    }

    private fun NewVipActivity.vip() = supportFragmentManager.fragments.filterIsInstance<VipFragment>().first()
    private fun NewVipActivity.duration() = supportFragmentManager.fragments.filterIsInstance<DurationFragment>().first()
    private fun combos(rv: RecyclerView) = (rv.adapter as VipAdapter).data
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS)
    /**
     * Gives true only when the latest dialog is showing the unfinished-payment message; when no
     * dialog exists, == true turns the null into false.
     */
    private fun tipShown() = ShadowAlertDialog.getLatestAlertDialog()?.let { it.isShowing && shadowOf(it).message == "支付未完成" } == true
    private fun refreshUser(cond: () -> Boolean) {
        // Refetches the user so server-side changes reach UserManager, then polls until cond
        // holds.
        UserManager.refresh()
        waitUntil(cond)
    }

    /** 装上一个签名与微信一致的包，让 OpenSDK 把请求发出去 */
    private fun installWechat() {
        // Reads the OpenSDK's private signature constant by reflection so the fake package's
        // signature matches what the SDK checks.
        val sig = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE")
            .apply { isAccessible = true }.get(null) as String
        shadowOf(App.instance.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            applicationInfo = ApplicationInfo().apply {
                packageName = "com.tencent.mm"
                // The pay entry class name in the metadata is the one the OpenSDK looks up before
                // it sends a pay request.
                metaData = Bundle().apply { putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.plugin.base.stub.WXPayEntryActivity") }
            }
            signatures = arrayOf(Signature(sig))
        })
    }

    @Test
    fun pagesFollowTheRequestedOrderAndTheBanner() {
        val a = open(0)
        assertEquals("会员中心", a.binding.titleBar.tvTitle.text.toString())
        val pages = a.binding.vipPager.adapter as FragmentStateAdapter
        assertTrue(pages.createFragment(0) is VipFragment && pages.createFragment(1) is DurationFragment)
        @Suppress("UNCHECKED_CAST")
        val banner = a.binding.banner.adapter as com.youth.banner.adapter.BannerAdapter<BannerBean, *>
        assertEquals("按时间购买VIP", banner.getData(0).title)
        assertNotNull(a.window.decorView.withText("当前未开通"))
        // Moving the banner to item 2 must switch the VIP pager to its second page.
        a.binding.banner.setCurrentItem(2, true)
        idle(0)
        assertEquals(1, a.binding.vipPager.currentItem)

        val b = open(1)
        val pagesB = b.binding.vipPager.adapter as FragmentStateAdapter
        assertTrue(pagesB.createFragment(0) is DurationFragment && pagesB.createFragment(1) is VipFragment)
    }

    @Test
    fun combosLoadIntoAGridAndSelectionMoves() {
        val f = open(0).vip()
        val rv = f.binding.recyclerPrice
        assertEquals(listOf("月度会员", "年度会员", "永久会员"), combos(rv).map { it.title })
        // This opens a second activity; open() tracks it, so tearDown destroys it as well.
        assertEquals(listOf("10小时", "50小时", "100小时"), combos(open(0).duration().binding.recycleView).map { it.title })
        assertEquals(3, (rv.layoutManager as GridLayoutManager).spanCount)
        assertEquals("微信登录并开通", f.binding.tvPay.text.toString())

        // Clicking a cell moves selectPosition to it, toggles the selected state and rewrites the
        // description.
        rv.row(1).performClick()
        assertEquals(1, (rv.adapter as VipAdapter).selectPosition)
        assertTrue(rv.row(1).isSelected && !rv.row(0).isSelected)
        assertEquals("年度会员，开通后立即生效", f.binding.tvDesc.text.toString())

        // The pay button's label follows the user: logged out it asks to log in by WeChat, logged
        // in it reads open now, and with an unexpired VIP it reads renew.
        TestSupport.loginTestUser(phone)
        rv.row(0).performClick()
        assertEquals("立即开通", f.binding.tvPay.text.toString())
        // An expiry one day (86,400,000 ms) from now makes the user a current VIP.
        AppServer.user(phone)!!.vipExpire = System.currentTimeMillis() + 86_400_000L
        refreshUser { UserManager.isVip() }
        rv.row(2).performClick()
        assertEquals("立即续费", f.binding.tvPay.text.toString())
    }

    @Test
    fun strictModeNeedsTheAgreementAndItsLinkOpens() {
        TestSupport.loginTestUser(phone)
        val a = open(0)
        // Paying without the agreement ticked shows a toast and creates no order on the server.
        a.vip().binding.tvPay.performClick()
        assertEquals("请先勾选同意相关协议", latestToast())
        assertNull(AppServer.lastOrderNo())
        for (tv in listOf<TextView>(a.vip().binding.tvAgreement, a.duration().binding.tvAgreement)) {
            (tv.text as Spanned).getSpans(0, tv.text.length, ClickableSpan::class.java).single().onClick(tv)
            assertEquals("http://127.0.0.1:18080/h5/member.html", shadowOf(a).started(WebViewActivity::class.java)!!.getStringExtra("url"))
        }
    }

    @Test
    fun loggedInPaysByWechatOrAlipayAndPermanentVipIsStopped() {
        TestSupport.loginTestUser(phone)
        installWechat()
        val a = open(0)
        val f = a.vip()
        // Ticks the agreement, then picks WeChat as the payment method.
        f.binding.tvAgreement.performClick()
        f.binding.llWechat.performClick()
        f.binding.tvPay.performClick()
        var wx: Intent? = null
        // The pay request is sent off the main thread, so the test polls for the started intent
        // and keeps it.
        waitUntil { wx = shadowOf(App.instance).nextStartedActivity; wx != null }
        assertEquals("com.tencent.mm", wx!!.component!!.packageName)
        // The prepay id is "wx" plus the order number the server last created, so it shows the
        // request used that order.
        assertEquals("wx" + AppServer.lastOrderNo(), wx!!.getStringExtra("_wxapi_payreq_prepayid"))
        assertEquals(WXEntryActivity::class.java.name, wx!!.getStringExtra("_wxapi_payoptions_callback_classname"))

        f.binding.llAlipay.performClick()
        idle(600)
        // The PayTask stub answers "6001", so the unfinished-payment tip must show and the
        // activity stays open.
        f.binding.tvPay.performClick()
        waitUntil { tipShown() }
        assertFalse(a.isFinishing)

        AppServer.user(phone)!!.foreverVip = true
        refreshUser { UserManager.isPermanentVip() }
        val b = open(0)
        assertNotNull(b.window.decorView.withText("永久会员"))
        b.vip().binding.tvAgreement.performClick()
        // A permanent VIP is stopped with a toast, even with the agreement ticked.
        b.vip().binding.tvPay.performClick()
        assertEquals("您已经是永久会员", latestToast())
    }

    @Test
    fun loggedOutLogsInByWechatThenOrders() {
        installWechat()
        val f = open(0).vip()
        f.binding.tvAgreement.performClick()
        // Logged out, pay first starts WeChat login and places no order yet.
        f.binding.tvPay.performClick()
        assertEquals("com.tencent.mm", shadowOf(App.instance).nextStartedActivity.component!!.packageName)
        assertNull(AppServer.lastOrderNo())

        // A type-1 event carrying a code completes the login, which then places the order.
        EventBus.getDefault().post(WeChatAuthEvent(1, "code-1", 0))
        waitUntil { UserManager.isLogin() && AppServer.lastOrderNo() != null && tipShown() }
        assertEquals("立即开通", f.binding.tvPay.text.toString())
    }

    @Test
    fun wechatAndAlipayResultsCloseOrWarn() {
        TestSupport.loginTestUser(phone)
        // Opens a fresh activity, posts the event, runs the due looper tasks and reports whether
        // the activity finished with no tip shown. It destroys the activity at once so each call
        // starts clean.
        fun closes(event: Any): Boolean {
            val a = open(0)
            EventBus.getDefault().post(event)
            idle(0)
            val tip = tipShown()
            opened.removeLast().destroy()
            return a.isFinishing && !tip
        }
        assertTrue(closes(WeChatAuthEvent(1, "", -2)))
        assertTrue(closes(ZFBResultEvent()))
        AppServer.user(phone)!!.vipExpire = System.currentTimeMillis() + 86_400_000L
        // A type-3 event with error code 0 closes the page and posts PayFinishEvent, which the
        // subscriber above records.
        assertTrue(closes(WeChatAuthEvent(3, "", 0)))
        assertTrue(payFinished.isNotEmpty())
        waitUntil { UserManager.isVip() }

        // 支付失败：页面不关，弹出提示
        val a = open(0)
        // The same event type with code -2 keeps the page open and shows the tip.
        EventBus.getDefault().post(WeChatAuthEvent(3, "", -2))
        waitUntil { tipShown() }
        assertFalse(a.isFinishing)
    }
}
