/*
 * Checks AddCameraActivity against the test server, opened with the device id and user id extras a
 * pairing code carries. With free adds left, the action button adds the camera, then turns into a
 * rename button, and the done button opens the live view. With none left, it starts the VIP page.
 * With pay switched off it goes through the reward path, which raises the free count to 1 without
 * adding a camera.
 */
package com.tools.countdown.ui.monitor.activity

import android.content.Intent
import com.jallenia.ad.startover.AdInit
import com.tools.countdown.TestSupport
import com.tools.countdown.TestSupport.waitUntil
import com.tools.countdown.bean.CameraBean
import com.tools.countdown.server.AppServer
import com.tools.countdown.ui.monitor.rename
import com.tools.countdown.ui.vip.NewVipActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.CameraApi
import unnamed.UserManager

@RunWith(RobolectricTestRunner::class)
class AddCameraActivityTest {
    private val phone = "13800000002"

    @Before
    fun setUp() = TestSupport.startServer()

    /**
     * Extras as the scan flow passes them: device dev-1 from camera user 7.
     */
    private fun open(): AddCameraActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), AddCameraActivity::class.java)
            .putExtra("CAMERA_DEVICE_ID", "dev-1").putExtra("CAMERA_USER_ID", "7")
        return Robolectric.buildActivity(AddCameraActivity::class.java, intent).setup().get()
    }

    /**
     * Reads the camera list straight from the server; !! fails the test on a null reply.
     */
    private fun cameras() = runBlocking { CameraApi().getCameraList()!! }

    @Test
    fun addsNamesAndOpensLiveView() {
        TestSupport.loginTestUser(phone)
        val a = open()
        a.binding.actionButton.performClick()
        // After the add succeeds the done button reads 查看监控 and the action button switches to
        // naming the camera.
        waitUntil { a.binding.doneButton.text.toString() == "查看监控" }
        assertEquals("给摄像头命名", a.binding.actionButton.text.toString())
        assertEquals("dev-1", cameras().single().camera_device_id)

        a.binding.actionButton.performClick()
        rename("客厅")
        waitUntil { cameras().single().name == "客厅" }

        a.binding.doneButton.performClick()
        val live = shadowOf(a).nextStartedActivity
        assertEquals(MonitorActivity::class.java.name, live.component!!.className)
        // The live view receives the server's camera record, matched by id.
        assertEquals(cameras().single().id, live.getParcelableExtra<CameraBean>("DATA")!!.id)
    }

    @Test
    fun noFreeAddsGoesToVipPageOrRewardAd() {
        TestSupport.loginTestUser(phone)
        // The server count is zeroed, then UserManager is refreshed and awaited so the activity
        // sees zero when it opens.
        AppServer.user(phone)!!.freeCount = 0
        UserManager.refresh()
        waitUntil { UserManager.getFreeCount() == 0 }
        val a = open()

        a.binding.actionButton.performClick()
        assertEquals(NewVipActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)

        // pay closed in the settings: a reward ad, then the reward is claimed
        AdInit.isOpenPay = false
        // Same button, now on the reward path: the server's free count rises from 0 to 1 and the
        // list stays empty.
        a.binding.actionButton.performClick()
        waitUntil { AppServer.user(phone)!!.freeCount == 1 }
        assertEquals(0, cameras().size)
    }
}
