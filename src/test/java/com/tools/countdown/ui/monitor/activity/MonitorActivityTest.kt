/*
 * Exercises MonitorActivity, the live view of one camera, with a second TRTCCloud acting as the
 * camera phone in the same room. watch logs in, adds a camera on the server and opens the activity
 * with it. It then joins the room as user 7 and starts preview, waiting until the status reads
 * 已开启. Commands the camera side receives are recorded in got as cmdID:text, so the tests can check
 * which commands the view sends and that none arrive once the room is closed. tearDown takes the
 * camera out of the room.
 */
package com.tools.countdown.ui.monitor.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import com.monitorfy.online.R
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener
import com.tools.countdown.TestSupport
import com.tools.countdown.TestSupport.waitUntil
import com.tools.countdown.server.AppServer
import com.tools.countdown.ui.monitor.dialog
import com.tools.countdown.ui.monitor.menu
import com.tools.countdown.ui.monitor.rename
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.CameraApi
import unnamed.Constants

@RunWith(RobolectricTestRunner::class)
class MonitorActivityTest {
    private val phone = "13800000003"
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Filled by the camera's listener with the payload decoded as text, so an entry looks like
     * 1:1.
     */
    private val got = mutableListOf<String>()

    /** The camera phone: another member of the camera's room. */
    private val cam = TRTCCloud(app).apply {
        setListener(object : TRTCCloudListener() {
            override fun onRecvCustomCmdMsg(userId: String?, cmdID: Int, seq: Int, message: ByteArray?) {
                got += "$cmdID:${String(message!!)}"
            }
        })
    }

    @Before
    fun setUp() = TestSupport.startServer()

    @After
    fun tearDown() = cam.exitRoom()

    /** Opens the live view of a camera added on the server, with the camera phone previewing. */
    private fun watch(): MonitorActivity {
        TestSupport.loginTestUser(phone)
        val bean = runBlocking { CameraApi().addCamera("dev-1", "7")!! }
        val a = Robolectric.buildActivity(MonitorActivity::class.java, Intent(app, MonitorActivity::class.java).putExtra("DATA", bean)).setup().get()
        // User 7 matches the id given to addCamera and the room id comes from the server's record,
        // so both sides share one room.
        cam.enterRoom(TRTCCloudDef.TRTCParams().apply { userId = "7"; roomId = bean.room_id }, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL)
        cam.startLocalPreview(false, null)
        // Waiting on the label ensures the viewer has noticed the camera's preview before any test
        // step.
        waitUntil { a.binding.cameraStatusLabel.text.toString() == "已开启" }
        return a
    }

    @Test
    fun liveViewShowsCameraAndSendsCommands() {
        val a = watch()
        val b = a.binding
        assertEquals(View.VISIBLE, b.videoView.visibility)
        // A record/start report with deviceType 1 reaches the server; the camera side reports 2 in
        // CameraFragmentTest.
        waitUntil { AppServer.lastParams("record/start")?.get("deviceType") == "1" }

        b.fullScreenIcon.performClick()
        assertEquals(View.VISIBLE, b.fullScreenLayout.visibility)
        b.fullScreenOneIcon.performClick()
        assertEquals(View.GONE, b.fullScreenLayout.visibility)

        b.voiceLabel.performClick()
        assertTrue(b.voiceLabel.isActivated && b.fullScreenVoiceIcon.isActivated)

        // These four controls, clicked in this order, must send commands 1 to 4, each carrying its
        // own number as text.
        listOf(b.frontLabel, b.orientationLabel, b.focusLabel, b.cameraStatusLayout).forEach { it.performClick() }
        waitUntil { got == listOf("1:1", "2:2", "3:3", "4:4") }

        // Command 5 from the camera carries the battery level; 87 is shown as 摄像头电量：87%.
        cam.sendCustomCmdMsg(5, "87".toByteArray(), false, true)
        waitUntil { b.cameraQuantityLabel.text.toString() == "摄像头电量：87%" }

        b.reasonLabel.performClick()
        assertEquals(OfflineReasonActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)

        cam.stopLocalPreview()
        waitUntil { b.cameraStatusLabel.text.toString() == "已关闭" }
        // With preview stopped the status reads 已关闭 and the battery line drops back to its bare
        // label.
        assertEquals("摄像头电量：", b.cameraQuantityLabel.text.toString())

        b.commonTitle.ivAction.performClick()
        menu("编辑")
        rename("客厅")
        waitUntil { b.commonTitle.tvTitle.text.toString() == "客厅" }
        b.commonTitle.ivAction.performClick()
        menu("删除")
        // Delete asks for confirmation; once confirmed the activity finishes and the server list
        // is empty.
        dialog().findViewById<View>(R.id.tv_confirm).performClick()
        waitUntil { a.isFinishing }
        assertTrue(runBlocking { CameraApi().getCameraList()!! }.isEmpty())
    }

    @Test
    fun zeroTimeClosesRoomAndOffersVip() {
        val a = watch()
        AppServer.user(phone)!!.duration = 0
        // With the server time at 0, advancing by DEFAULT_CHECK_TIME runs the next check, which
        // raises the dialog and closes the room.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Constants.DEFAULT_CHECK_TIME))
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_vip) != null }
        waitUntil { AppServer.lastParams("record/duration") != null } // the minute before the close
        assertEquals("已关闭", a.binding.cameraStatusLabel.text.toString())

        // the room is closed: commands no longer reach the camera
        a.binding.frontLabel.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(got.isEmpty())

        dialog().findViewById<View>(R.id.tv_ad).performClick()
        // The ad button in that dialog grants REWARD_DURATION on the server.
        waitUntil { AppServer.user(phone)!!.duration == AppServer.REWARD_DURATION }

        // the session has ended: no further minute is charged
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Constants.DEFAULT_REPORT_TIME))
        // The sleep gives any background report time to reach the server before the duration is
        // compared.
        Thread.sleep(500)
        assertEquals(AppServer.REWARD_DURATION, AppServer.user(phone)!!.duration)
    }
}
