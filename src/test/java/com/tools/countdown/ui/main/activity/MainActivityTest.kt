package com.tools.countdown.ui.main.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import android.os.SystemClock
import android.widget.ImageView
import android.widget.TextView
import com.monitorfy.online.R
import com.tools.countdown.TestSupport
import com.tools.countdown.event.BatteryEvent
import com.tools.countdown.event.TabChangedEvent
import com.tools.countdown.ui.monitor.activity.TutorialActivity
import com.tools.countdown.ui.monitor.withText
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.DateUtil
import unnamed.KeyValueStore

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    class Collector {
        val events = mutableListOf<Any>()
        @Subscribe fun on(e: BatteryEvent) { events += e }
        @Subscribe fun on(e: TabChangedEvent) { events += e }
    }

    private val collector = Collector()

    @Before
    fun setUp() {
        TestSupport.startServer()
        EventBus.getDefault().register(collector)
    }

    @After
    fun tearDown() = EventBus.getDefault().unregister(collector)

    @Test
    fun chainLoggedInFirstLaunchThenNothingOnSecond() {
        TestSupport.loginTestUser()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        // 指导弹窗，关闭后记下今天
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(DateUtil.formatDate(Date()), KeyValueStore.get("IS_TOUCH_GUIDE_DIALOG", ""))
        // 协议弹窗
        val privacy = ShadowDialog.getLatestDialog()
        privacy.window!!.decorView.withText("同意")!!.performClick()
        assertTrue(KeyValueStore.get("is_accept_agreement", false) as Boolean)
        // 电量广播
        main.sendBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, 87).putExtra(BatteryManager.EXTRA_SCALE, 100))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(87), collector.events.filterIsInstance<BatteryEvent>().map { it.battery })
        // 教程只打开一次
        assertEquals(TutorialActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        controller.pause().stop().destroy()
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertNull(shadowOf(again).nextStartedActivity)
        assertSame(privacy, ShadowDialog.getLatestDialog())
    }

    @Test
    fun chainLoggedOutShowsLoginPromptAndDisagreeCloses() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(ShadowDialog.getShownDialogs().any { it.window!!.decorView.withText("去登录") != null })
        ShadowDialog.getLatestDialog().window!!.decorView.withText("不同意")!!.performClick()
        assertTrue(main.isFinishing)
    }

    @Test
    fun tabsSwapIconsPostEventsAndBackTwiceExits() {
        TestSupport.loginTestUser()
        KeyValueStore.put("is_accept_agreement", true)
        KeyValueStore.put("IS_TOUCH_GUIDE_DIALOG", DateUtil.formatDate(Date()))
        KeyValueStore.put("IS_OPEN_TUTORIAL_PAGE", true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.binding.tabLayout
        fun view(i: Int) = tabs.getTabAt(i)!!.customView!!
        assertEquals(listOf("监控", "摄像头", "记录", "个人"),
            (0..3).map { view(it).findViewById<TextView>(R.id.tv_tab_name).text.toString() })
        collector.events.clear()
        tabs.getTabAt(2)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        fun icon(i: Int) = shadowOf(view(i).findViewById<ImageView>(R.id.iv_tab_icon).drawable).createdFromResId
        assertEquals(R.drawable.ic_tab_3_select, icon(2))
        assertEquals(R.drawable.ic_tab_1_default, icon(0))
        assertEquals(listOf(2), collector.events.filterIsInstance<TabChangedEvent>().map { it.position })
        // 两秒内按两次返回退出（开机已过两秒）
        SystemClock.sleep(2500)
        main.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("再按一次退出应用", TestSupport.latestToast())
        SystemClock.sleep(2500)
        main.onBackPressed()
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
