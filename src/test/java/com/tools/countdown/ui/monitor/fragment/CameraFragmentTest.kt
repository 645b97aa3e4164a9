/*
 * Tests CameraFragment, the tab at index 1 that makes this phone the camera in a TRTC room.
 * cameraTab logs in, grants camera and microphone permissions and opens the tab, switching the
 * camera on when asked and waiting for 已开启. The tests cover the login prompt when logged out, the
 * permission request and its refusal, and the local controls and screen-off mask. They also cover
 * the pairing QR code, read back with ZXing and fed to the monitor tab's scan flow, commands from
 * a watcher in the same room, and usage reporting with the out-of-time dialogs.
 */
package com.tools.countdown.ui.monitor.fragment

import android.Manifest.permission.CAMERA
import android.Manifest.permission.RECORD_AUDIO
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.client.android.Intents
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.monitorfy.online.R
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener
import com.tools.countdown.TestSupport
import com.tools.countdown.TestSupport.waitUntil
import com.tools.countdown.event.BatteryEvent
import com.tools.countdown.event.StopLifeCycleEvent
import com.tools.countdown.server.AppServer
import com.tools.countdown.ui.login.activity.SmsLoginActivity
import com.tools.countdown.ui.main.activity.MainActivity
import com.tools.countdown.ui.monitor.activity.AddCameraActivity
import com.tools.countdown.ui.monitor.activity.VideoCaptureActivity
import com.tools.countdown.ui.monitor.dialog
import com.tools.countdown.ui.monitor.mainTab
import com.tools.countdown.ui.monitor.row
import com.tools.countdown.ui.monitor.started
import com.tools.countdown.ui.vip.NewVipActivity
import java.time.Duration
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.Constants
import unnamed.UserManager

@RunWith(RobolectricTestRunner::class)
class CameraFragmentTest {
    private val phone = "13800000004"
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = TestSupport.startServer()

    /**
     * Most steps wait on this label switching between 已开启 and 已关闭.
     */
    private fun status(f: CameraFragment) = f.binding.tvCameraOpenStatus.text.toString()

    /** Logged in, permissions granted, camera tab open. */
    private fun cameraTab(on: Boolean): Pair<MainActivity, CameraFragment> {
        TestSupport.loginTestUser(phone)
        shadowOf(app).grantPermissions(CAMERA, RECORD_AUDIO)
        val (main, f) = mainTab<CameraFragment>(1)
        if (on) {
            f.binding.llCameraOpen.performClick()
            waitUntil { status(f) == "已开启" }
        }
        return main to f
    }

    /**
     * The shared instance for the activity, whose preview, room and device state the tests read.
     */
    private fun cloud(main: MainActivity) = TRTCCloud.sharedInstance(main)

    private fun waitToast(text: String) = waitUntil { TestSupport.toastShown(text) }

    @Test
    fun loggedOutButtonsShowLoginPrompt() {
        val (main, f) = mainTab<CameraFragment>(1)
        val b = f.binding
        // Each of these seven controls, logged out, shows a dialog whose confirm reads 去登录 and
        // leads to SmsLoginActivity.
        listOf(b.ivFocus, b.ivOrientation, b.ivOffScreen, b.ivFront, b.tvCameraFlashLightOpen, b.llCameraOpen, b.tvBarcode).forEach {
            it.performClick()
            dialog().findViewById<TextView>(R.id.tv_confirm).apply { assertEquals("去登录", text.toString()) }.performClick()
            // started consumes the queue, so each pass sees only the intent from its own click.
            assertEquals(SmsLoginActivity::class.java.name, shadowOf(main).started(SmsLoginActivity::class.java)!!.component!!.className)
        }
    }

    @Test
    fun startAsksPermissionsEntersRoomAndStops() {
        TestSupport.loginTestUser(phone)
        val (main, f) = mainTab<CameraFragment>(1)
        f.binding.llCameraOpen.performClick()
        // Without granted permissions the click requests both; the result is delivered below by
        // calling onRequestPermissionsResult directly.
        val req = shadowOf(main).lastRequestedPermission
        assertEquals(setOf(CAMERA, RECORD_AUDIO), req.requestedPermissions.toSet())
        // Granted on the shadow first so any permission recheck in the fragment passes.
        shadowOf(app).grantPermissions(CAMERA, RECORD_AUDIO)
        main.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, IntArray(2) { PackageManager.PERMISSION_GRANTED })
        waitUntil { status(f) == "已开启" }
        val cloud = cloud(main)
        assertTrue(cloud.isPreviewing)
        // The room joined is the one UserManager holds for this user.
        assertEquals(UserManager.getRoomId(), cloud.roomId)

        f.binding.llCameraOpen.performClick()
        waitUntil { status(f) == "已关闭" }
        // Switching off leaves the room, so its id is null.
        assertNull(cloud.roomId)
    }

    @Test
    fun refusedPermissionsShowToast() {
        TestSupport.loginTestUser(phone)
        val (main, f) = mainTab<CameraFragment>(1)
        f.binding.llCameraOpen.performClick()
        val req = shadowOf(main).lastRequestedPermission
        main.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, IntArray(2) { PackageManager.PERMISSION_DENIED })
        waitToast("未允许需要的权限，无法打开监控")
    }

    @Test
    fun controlsWorkOnlyWithCameraOn() {
        val (main, f) = cameraTab(on = false)
        val b = f.binding
        listOf(b.tvCameraFlashLightOpen, b.ivFocus, b.ivFront, b.ivOrientation).forEach {
            // Toasts are reset per control so each wait sees that control's own toast.
            ShadowToast.reset()
            it.performClick()
            waitToast("请开启摄像端后点击")
        }
        b.llCameraOpen.performClick()
        waitUntil { status(f) == "已开启" }
        val dm = cloud(main).deviceManager
        // As bound: the flash row turns the torch on, ivFocus switches to the front camera and
        // ivFront turns autofocus off.
        b.tvCameraFlashLightOpen.performClick()
        assertTrue(dm.isTorchOn)
        b.ivFocus.performClick()
        assertTrue(dm.isFrontCamera)
        b.ivFront.performClick()
        assertFalse(dm.isAutoFocusEnabled)
        b.ivOrientation.performClick()
        // After the orientation click the camera must be on again and in the same room.
        waitUntil { status(f) == "已开启" && cloud(main).roomId == UserManager.getRoomId() }
    }

    @Test
    fun screenOffMaskHidesOnDoubleTap() {
        val (_, f) = cameraTab(on = false)
        f.binding.ivOffScreen.performClick()
        dialog().findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals(View.VISIBLE, f.binding.flMask.visibility)
        // Two ACTION_DOWN events form the double tap that hides the mask.
        repeat(2) { f.binding.flMask.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0)) }
        assertEquals(View.GONE, f.binding.flMask.visibility)
    }

    @Test
    fun pairingQrIsAcceptedByMonitorScan() {
        val (main, f) = cameraTab(on = false)
        f.binding.tvBarcode.performClick()
        // The QR code is the first ImageView found in the dialog, via image below.
        val image = dialog().window!!.decorView.image()!!
        val bmp = (image.drawable as BitmapDrawable).bitmap
        // Pixels are copied into an int array for ZXing's RGBLuminanceSource.
        val px = IntArray(bmp.width * bmp.height).also { bmp.getPixels(it, 0, bmp.width, 0, 0, bmp.width, bmp.height) }
        val code = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bmp.width, bmp.height, px)))).text
        // The payload is deviceId,userId; the destructuring throws if the split yields fewer than
        // two parts.
        val (deviceId, userId) = code.split(",")
        assertEquals(UserManager.getUserId(), userId)

        // the monitor tab's add tile scans it
        main.binding.viewPager.currentItem = 0
        val monitor = main.supportFragmentManager.fragments.filterIsInstance<MonitorFragment>().single()
        // The list holds two rows for this user, and row 1 is the tile that starts the scanner.
        waitUntil { (monitor.binding.rvMonitor.adapter?.itemCount ?: 0) == 2 }
        monitor.binding.rvMonitor.row(1).performClick()
        val scan = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(VideoCaptureActivity::class.java.name, scan.component!!.className)
        // The scan result is handed back as if VideoCaptureActivity had read the code;
        // AddCameraActivity must then start with both parts.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, code))
        val add = shadowOf(main).started(AddCameraActivity::class.java)!!
        assertEquals(deviceId, add.getStringExtra("CAMERA_DEVICE_ID"))
        assertEquals(userId, add.getStringExtra("CAMERA_USER_ID"))
    }

    @Test
    fun remoteCommandsBatteryAndStopEvent() {
        val (main, f) = cameraTab(on = true)
        val events = mutableListOf<String>()
        // A second cloud in the room, logging video availability and custom commands.
        val watcher = TRTCCloud(app)
        watcher.setListener(object : TRTCCloudListener() {
            override fun onUserVideoAvailable(userId: String, available: Boolean) {
                events += "video:$available"
            }

            override fun onRecvCustomCmdMsg(userId: String?, cmdID: Int, seq: Int, message: ByteArray?) {
                events += "$cmdID:${String(message!!)}"
            }
        })
        watcher.enterRoom(TRTCCloudDef.TRTCParams().apply { userId = "watcher"; roomId = UserManager.getRoomId() }, 0)
        // The camera's video becoming available is the first and only event before commands are
        // sent.
        waitUntil { events == listOf("video:true") }
        val dm = cloud(main).deviceManager
        // Sends command c with its own text as payload, then idles the main looper so the fragment
        // handles it before the next assert.
        val send = { c: String ->
            watcher.sendCustomCmdMsg(c.toInt(), c.toByteArray(), false, true)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Command 1 switches to the front camera, 3 turns autofocus off, and 2 makes the video
        // drop and return.
        send("1")
        assertTrue(dm.isFrontCamera)
        send("3")
        assertFalse(dm.isAutoFocusEnabled)
        send("2")
        waitUntil { events == listOf("video:true", "video:false", "video:true") }
        // A battery event goes out to the room as command 5 carrying the level.
        EventBus.getDefault().post(BatteryEvent(87))
        waitUntil { events.last() == "5:87" }
        // Command 4 switches the camera off, which ends its video.
        send("4")
        waitUntil { status(f) == "已关闭" && events.last() == "video:false" }

        f.binding.llCameraOpen.performClick()
        waitUntil { status(f) == "已开启" }
        // StopLifeCycleEvent switches the camera off as well.
        EventBus.getDefault().post(StopLifeCycleEvent())
        waitUntil { status(f) == "已关闭" }
        watcher.exitRoom()
    }

    @Test
    fun usageReportedAndZeroTimeShowsVipDialog() {
        val (main, f) = cameraTab(on = true)
        // The camera side reports record/start with deviceType 2 and the name 摄像头.
        waitUntil { AppServer.lastParams("record/start")?.get("deviceType") == "2" }
        assertEquals("摄像头", AppServer.lastParams("record/start")!!["name"])

        AppServer.user(phone)!!.duration = 0
        // With the server time at 0, advancing by DEFAULT_CHECK_TIME runs the time check, which
        // switches the camera off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Constants.DEFAULT_CHECK_TIME))
        waitUntil { status(f) == "已关闭" }
        waitUntil { AppServer.lastParams("record/duration") != null }
        dialog().findViewById<View>(R.id.tv_ad).performClick()
        // Both the server and the local UserManager must show time again before the next step.
        waitUntil { AppServer.user(phone)!!.duration == AppServer.REWARD_DURATION && UserManager.getRemainingTime() > 0 }

        // no time left before starting: the VIP dialog instead
        AppServer.user(phone)!!.duration = 0
        UserManager.refresh()
        waitUntil { UserManager.getRemainingTime() == 0 }
        // With no time left, the start click raises the VIP dialog; its button opens
        // NewVipActivity and the camera stays off.
        f.binding.llCameraOpen.performClick()
        dialog().findViewById<View>(R.id.tv_vip).performClick()
        assertEquals(NewVipActivity::class.java.name, shadowOf(main).started(NewVipActivity::class.java)!!.component!!.className)
        assertEquals("已关闭", status(f))
    }
}

/**
 * Depth-first search for the first ImageView at or under this view, or null.
 */
private fun View.image(): ImageView? = this as? ImageView
    ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).image() } }
