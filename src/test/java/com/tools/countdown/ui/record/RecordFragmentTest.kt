/*
 * Robolectric tests of the record tab of MainActivity, run against the local test server with a
 * fixed phone logged in. Each test first reports camera records through CameraApi, then calls
 * open(), which builds the activity, moves its pager to item 2 and waits for a resumed
 * RecordFragment. The helpers read adapter data from the child pages, so open() must come before
 * any of them. EventBus posts and main-looper idling then drive the reloads under test.
 */
package com.tools.countdown.ui.record

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.monitorfy.online.R
import com.tools.countdown.TestSupport
import com.tools.countdown.TestSupport.waitUntil
import com.tools.countdown.event.AddCameraEvent
import com.tools.countdown.event.LoginEvent
import com.tools.countdown.event.PayFinishEvent
import com.tools.countdown.event.RefreshMonitorEvent
import com.tools.countdown.event.RemoveAdStartFeed
import com.tools.countdown.event.TabChangedEvent
import com.tools.countdown.server.AppServer
import com.tools.countdown.ui.main.activity.MainActivity
import com.tools.countdown.ui.monitor.row
import com.tools.countdown.ui.record.adapter.RecordAdapter
import com.tools.countdown.ui.record.fragment.CameraRecordFragment
import com.tools.countdown.ui.record.fragment.MonitorRecordFragment
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import unnamed.AdState
import unnamed.CameraApi
import unnamed.DateUtil
import unnamed.UserManager

@RunWith(RobolectricTestRunner::class)
class RecordFragmentTest {
    /**
     * AppServer.user(phone) reads back the server-side account, which the tests change so the app
     * has something new to fetch.
     */
    private val phone = "13800000007"
    /**
     * Both lateinit fields are set only in open(), so any helper used before it throws.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var f: RecordFragment

    @Before
    fun setUp() {
        // The server has to be running before the login request in the next line.
        TestSupport.startServer()
        TestSupport.loginTestUser(phone)
    }

    private fun open() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().binding.viewPager.currentItem = 2
        // The fragment resumes some time after setup(), so the test polls instead of reading
        // fragments at once.
        waitUntil { fragments<RecordFragment>().any { it.isResumed } }
        f = fragments<RecordFragment>().first()
    }

    private inline fun <reified F> fragments() = controller.get().supportFragmentManager.fragments.filterIsInstance<F>()
    /**
     * The monitor and camera pages are children of the RecordFragment, so they are found in its
     * child fragment manager, not the activity's.
     */
    private inline fun <reified F> pages() = f.childFragmentManager.fragments.filterIsInstance<F>()
    private fun monitorList() = pages<MonitorRecordFragment>().first().binding.recyclerView
    private fun data(rv: RecyclerView) = (rv.adapter as RecordAdapter).data
    private fun types(rv: RecyclerView) = data(rv).map { it.itemType }
    /**
     * Sums the records nested in every list item; an item with no record adds 0. For example, one
     * date item holding two records gives 2.
     */
    private fun count(rv: RecyclerView) = data(rv).sumOf { it.record?.list?.size ?: 0 }
    /**
     * runBlocking waits for the report to finish, so the record is on the server before the page
     * loads.
     */
    private fun record(type: Int) = runBlocking { CameraApi().reportCameraRecord(type, "客厅") }
    /**
     * The non-null assertion throws if the background is a solid colour rather than a gradient.
     */
    private fun colors(v: TextView) = (v.background as GradientDrawable).colors!!.toList()
    /**
     * Runs the main-looper tasks due within ms of looper time; with 0 it runs only those already
     * due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS)

    @Test
    fun tabsSwitchPagesAndListRecordsByDate() {
        // Both records are reported on the same day, so they are expected in one type-3 item whose
        // inner list has 2 rows.
        record(1); record(1)
        open()
        val rv = monitorList()
        waitUntil { types(rv) == listOf(3) }
        val row = rv.row(0)
        assertEquals(DateUtil.formatDate(data(rv)[0].record!!.date!!), row.findViewById<TextView>(R.id.tv_time_a).text.toString())
        assertEquals(2, row.findViewById<RecyclerView>(R.id.rv_record).adapter!!.itemCount)

        val blue = listOf(Color.parseColor("#FF64A9FF"), Color.parseColor("#FF9DD4FF"))
        // The same hue as the first blue colour with alpha 0, which is the gradient an unselected
        // tab shows.
        val clear = listOf(0x0064A9FF, 0x0064A9FF)
        f.binding.stvTabTwo.performClick()
        assertEquals(1, f.binding.viewPager.currentItem)
        assertEquals(Color.WHITE, f.binding.stvTabTwo.currentTextColor)
        assertEquals(Color.BLACK, f.binding.stvTabOne.currentTextColor)
        assertEquals(blue, colors(f.binding.stvTabTwo))
        assertEquals(clear, colors(f.binding.stvTabOne))
        // 摄像头页没有记录：只有空行
        val camera = pages<CameraRecordFragment>().first().binding.rvRecord
        // With no camera records, the page shows a single type-2 item.
        waitUntil { types(camera) == listOf(2) }

        f.binding.stvTabOne.performClick()
        assertEquals(0, f.binding.viewPager.currentItem)
        assertEquals(Color.WHITE, f.binding.stvTabOne.currentTextColor)
        assertEquals(blue, colors(f.binding.stvTabOne))
        assertEquals(clear, colors(f.binding.stvTabTwo))
    }

    @Test
    fun pagesReloadOnEvents() {
        open()
        val rv = monitorList()
        // The user has no records yet, so only the type-2 empty row is shown.
        waitUntil { types(rv) == listOf(2) }
        record(1)
        EventBus.getDefault().post(RefreshMonitorEvent())
        waitUntil { count(rv) == 1 }
        record(1)
        EventBus.getDefault().post(AddCameraEvent())
        waitUntil { count(rv) == 2 }

        // 登录事件只做标记，回到前台才刷新
        record(1)
        EventBus.getDefault().post(LoginEvent())
        // The sleep and idle give any reload time to run; a count still at 2 shows that the
        // LoginEvent alone did not reload.
        Thread.sleep(300)
        idle()
        assertEquals(2, count(rv))
        // Pausing and resuming brings the page back to the foreground, which applies the pending
        // login reload.
        controller.pause().resume()
        waitUntil { count(rv) == 3 }
        // 在“个人”页登录后回到记录页
        record(1)
        // Posting the login while pager item 3 is shown and then returning to item 2 must also
        // reload the list.
        controller.get().binding.viewPager.setCurrentItem(3, false)
        EventBus.getDefault().post(LoginEvent())
        controller.get().binding.viewPager.setCurrentItem(2, false)
        waitUntil { count(rv) == 4 }

        record(1)
        var emptied = false
        // The flag latches true if any change notification sees empty data, because the list
        // refills later and would hide the clearing.
        rv.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { emptied = emptied || data(rv).isEmpty() }
        })
        EventBus.getDefault().post(RemoveAdStartFeed())
        // cleared at once, and the list is told so
        assertTrue(emptied)
        assertTrue(AdState.isFeedAdRemoved())
        waitUntil { count(rv) == 5 }
    }

    @Test
    fun payFinishRefreshesLaterAndTabThreeFetchesCentreInfo() {
        open()
        // Only the server has the flag so far; UserManager changes only after the app refetches
        // the user.
        AppServer.user(phone)!!.foreverVip = true
        EventBus.getDefault().post(PayFinishEvent())
        // After 4000 ms of looper time the user is still not permanent VIP, and after 1000 ms more
        // it becomes so; the refresh from PayFinishEvent is therefore delayed past 4 s.
        idle(4000)
        Thread.sleep(300)
        idle()
        assertFalse(UserManager.isPermanentVip())
        idle(1000)
        waitUntil { UserManager.isPermanentVip() }

        AppServer.user(phone)!!.nickname = "新昵称"
        // Switching to tab 3 must fetch the user info again, which brings in the new nickname.
        EventBus.getDefault().post(TabChangedEvent(3))
        waitUntil { UserManager.nickname() == "新昵称" }
    }
}
