/*
 * Adds a camera from the scanned device and user IDs and keeps the returned CameraBean, so
 * openMonitor and showRenameDialog act on it. On success it refreshes user info, posts
 * AddCameraEvent so the camera list reloads, then calls onSuccess. Until an add succeeds,
 * openMonitor and showRenameDialog do nothing.
 */
package com.tools.countdown.ui.monitor.viewmodel

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.tools.countdown.bean.CameraBean
import com.tools.countdown.event.AddCameraEvent
import com.tools.countdown.ui.monitor.activity.MonitorActivity
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * 添加摄像头；查看监控与改名作用于刚添加的摄像头
 */
class AddCameraViewModel : MonitorViewModel() {

    private var camera: CameraBean? = null

    fun addCamera(cameraDeviceId: String, cameraUserId: String, onSuccess: () -> Unit) {
        viewModelScope.launch {
            // 查看监控要用新摄像头的房间号
            camera = getRepository().addCamera(cameraDeviceId, cameraUserId) ?: return@launch
            // 免费次数已用掉一次
            getUserInfo {}
            EventBus.getDefault().post(AddCameraEvent())
            onSuccess()
        }
    }

    fun openMonitor(activity: Activity) {
        camera?.let { MonitorActivity.start(activity, it) }
    }

    fun showRenameDialog(activity: Activity) {
        val bean = camera ?: return
        // The stored bean is replaced by a renamed copy only after the server accepts the rename,
        // because edit calls back only on success.
        edit(activity, bean) { name -> camera = bean.copy(name = name) }
    }
}
