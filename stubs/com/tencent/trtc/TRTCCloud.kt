// Stand-in for the TRTC SDK's TRTCCloud (native video service, not runnable here). Rooms live in this
// process: members of one room see each other's local preview as remote video and get each other's
// custom commands. Callbacks come on the main looper. The public constructor makes an extra member
// (the other phone in a test); the app uses sharedInstance.
package com.tencent.trtc

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import com.tencent.liteav.device.TXDeviceManager

class TRTCCloud(context: Context?) {

    companion object {
        private var shared: TRTCCloud? = null
        private val rooms = HashMap<Int, MutableList<TRTCCloud>>()

        @JvmStatic
        fun sharedInstance(context: Context): TRTCCloud = shared ?: TRTCCloud(context).also { shared = it }

        @JvmStatic
        fun destroySharedInstance() {
            shared?.leave()
            shared = null
        }
    }

    private var listener: TRTCCloudListener? = null
    val deviceManager = TXDeviceManager()
    var userId: String? = null
        private set
    var roomId: Int? = null
        private set
    var isPreviewing = false
        private set
    var isRemoteAudioMuted = false
        private set
    private var seq = 0

    fun setListener(listener: TRTCCloudListener?) {
        this.listener = listener
    }

    private fun others() = roomId?.let { rooms[it] }.orEmpty().filter { it !== this }

    private fun post(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post(block)
    }

    private fun notifyVideo(available: Boolean) {
        val uid = userId ?: return
        others().forEach { m -> post { m.listener?.onUserVideoAvailable(uid, available) } }
    }

    /**
     * onEnterRoom always gets 1 here and no server is reached. TRTC passes the time taken in ms on
     * success, or a negative error code.
     */
    fun enterRoom(params: TRTCCloudDef.TRTCParams, scene: Int) {
        leave()
        userId = params.userId
        roomId = params.roomId
        rooms.getOrPut(params.roomId) { mutableListOf() }.add(this)
        post { listener?.onEnterRoom(1) }
        others().filter { it.isPreviewing }.forEach { m ->
            post { listener?.onUserVideoAvailable(m.userId!!, true) }
        }
        if (isPreviewing) notifyVideo(true)
    }

    fun exitRoom() {
        if (roomId == null) return
        leave()
        post { listener?.onExitRoom(0) }
    }

    private fun leave() {
        val id = roomId ?: return
        if (isPreviewing) notifyVideo(false)
        rooms[id]?.remove(this)
        roomId = null
    }

    /**
     * The view is ignored and no camera runs. TRTC renders the local camera into that view.
     */
    fun startLocalPreview(frontCamera: Boolean, view: View?) {
        deviceManager.isFrontCamera = frontCamera
        if (!isPreviewing) {
            isPreviewing = true
            notifyVideo(true)
        }
    }

    fun stopLocalPreview() {
        if (isPreviewing) {
            isPreviewing = false
            notifyVideo(false)
        }
    }

    fun startLocalAudio(quality: Int) {}

    fun stopLocalAudio() {}

    fun setVideoEncoderParam(param: TRTCCloudDef.TRTCVideoEncParam) {}

    /**
     * This is empty here, while TRTC plays the remote user's video in the view.
     */
    fun startRemoteView(userId: String, streamType: Int, view: View) {}

    fun stopRemoteView(userId: String, streamType: Int) {}

    fun muteAllRemoteAudio(mute: Boolean) {
        isRemoteAudioMuted = mute
    }

    fun sendCustomCmdMsg(cmdID: Int, data: ByteArray, reliable: Boolean, ordered: Boolean): Boolean {
        val uid = userId ?: return false
        val n = ++seq
        others().forEach { m -> post { m.listener?.onRecvCustomCmdMsg(uid, cmdID, n, data) } }
        return true
    }
}
