/*
 * Tests MonitorFragment's camera list on the tab at index 0, reading rows as item types from
 * MonitorAdapter's data. As the waits show, 2 is the logged-out row, 3 a camera row and 1 the add
 * tile. The test adds a camera on the server, logs out, opens the tab and logs back in. It then
 * opens, renames, reloads and deletes cameras through the rows and menus, waiting each time for
 * the list to match.
 */
package com.tools.countdown.ui.monitor.fragment

import android.view.View
import android.widget.TextView
import com.monitorfy.online.R
import com.tools.countdown.TestSupport
import com.tools.countdown.TestSupport.waitUntil
import com.tools.countdown.bean.CameraBean
import com.tools.countdown.event.AddCameraEvent
import com.tools.countdown.server.AppServer
import com.tools.countdown.ui.monitor.activity.MonitorActivity
import com.tools.countdown.ui.monitor.adapter.MonitorAdapter
import com.tools.countdown.ui.monitor.dialog
import com.tools.countdown.ui.monitor.mainTab
import com.tools.countdown.ui.monitor.menu
import com.tools.countdown.ui.monitor.rename
import com.tools.countdown.ui.monitor.row
import com.tools.countdown.ui.monitor.started
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.CameraApi
import unnamed.UserManager

@RunWith(RobolectricTestRunner::class)
class MonitorFragmentTest {
    private val phone = "13800000001"

    @Before
    fun setUp() = TestSupport.startServer()

    private fun adapter(f: MonitorFragment) = f.binding.rvMonitor.adapter as MonitorAdapter

    private fun types(f: MonitorFragment) = adapter(f).data.map { it.itemType }

    /**
     * Uses the shared row helper, which lays the list out on a 4000-pixel square so the row is
     * bound.
     */
    private fun row(f: MonitorFragment, pos: Int) = f.binding.rvMonitor.row(pos)

    private fun name(f: MonitorFragment) = row(f, 0).findViewById<TextView>(R.id.tv_monitor_name).text.toString()

    /**
     * Adds a camera on the server for camera user 7, bypassing the UI.
     */
    private fun addOnServer(deviceId: String) = runBlocking { CameraApi().addCamera(deviceId, "7") }

    @Test
    fun listsRenamesDeletesAndReloads() {
        TestSupport.loginTestUser(phone)
        // Two free adds are set on the server ahead of the two addCamera calls.
        AppServer.user(phone)!!.freeCount = 2
        addOnServer("dev-1")
        // Logging out before opening the tab makes it start in the logged-out state.
        UserManager.logout()
        val (main, f) = mainTab<MonitorFragment>(0)
        waitUntil { types(f) == listOf(2, 1) }

        // LoginEvent reloads: the user's camera, then the add tile
        TestSupport.loginTestUser(phone)
        waitUntil { types(f) == listOf(3, 1) }
        // The camera, added without a name, is shown as 摄像头1.
        assertEquals("摄像头1", name(f))

        row(f, 0).performClick()
        val open = shadowOf(main).started(MonitorActivity::class.java)!!
        assertEquals("dev-1", open.getParcelableExtra<CameraBean>("DATA")!!.camera_device_id)

        row(f, 0).findViewById<View>(R.id.iv_rename).performClick()
        rename("客厅")
        // The adapter item changes first, then the bound row text is checked.
        waitUntil { adapter(f).data[0].camera?.name == "客厅" }
        assertEquals("客厅", name(f))

        row(f, 0).findViewById<View>(R.id.iv_more).performClick()
        menu("编辑")
        rename("书房")
        waitUntil { adapter(f).data[0].camera?.name == "书房" }

        addOnServer("dev-2")
        EventBus.getDefault().post(AddCameraEvent())
        // AddCameraEvent alone reloads the list to pick up dev-2.
        waitUntil { types(f) == listOf(3, 3, 1) }

        row(f, 1).findViewById<View>(R.id.iv_more).performClick()
        menu("删除")
        dialog().findViewById<View>(R.id.tv_confirm).performClick()
        waitUntil { types(f) == listOf(3, 1) }
        // The delete icon on the remaining row also asks to confirm; with no cameras left the list
        // is back to 2 and 1.
        row(f, 0).findViewById<View>(R.id.iv_delete).performClick()
        dialog().findViewById<View>(R.id.tv_confirm).performClick()
        waitUntil { types(f) == listOf(2, 1) }
    }
}
