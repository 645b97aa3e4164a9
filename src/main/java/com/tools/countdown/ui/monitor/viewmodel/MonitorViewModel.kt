/*
 * Builds the camera list rows and runs rename and delete through dialogs, using MonitorItem types
 * 1 add, 2 empty and 3 camera. Rename and delete each post RefreshMonitorEvent once the server
 * accepts them, which list screens answer by calling getCameraList again, then run the caller's
 * callback.
 */
package com.tools.countdown.ui.monitor.viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.didichuxing.doraemonkit.util.ToastUtils
import com.monitorfy.online.R
import com.tools.countdown.bean.CameraBean
import com.tools.countdown.databinding.DialogMonitorRenameBinding
import com.tools.countdown.event.RefreshMonitorEvent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import unnamed.DialogHelper
import unnamed.MonitorItem
import unnamed.UserManager

/**
 * 监控列表：摄像头列表、改名、删除；用户信息与时长上报沿用 CameraViewModel
 */
open class MonitorViewModel : CameraViewModel() {

    /**
     * Holds whole row lists; each load replaces the previous value.
     */
    val cameraList = MutableLiveData<List<MonitorItem>>()

    fun getCameraList() {
        if (!UserManager.isLogin()) {
            // Logged out: an empty row then the add row, with no request.
            cameraList.value = listOf(MonitorItem(2), MonitorItem(1))
            return
        }
        viewModelScope.launch {
            val list = getRepository().getCameraList() ?: return@launch
            // Example: two cameras give types [3, 3, 1]; no cameras give [2, 1]; a failed request
            // keeps the old rows. The add row is always last.
            cameraList.value = list.map { MonitorItem(3, it) }.ifEmpty { listOf(MonitorItem(2)) } + MonitorItem(1)
        }
    }

    fun edit(activity: Activity, bean: CameraBean, onRenamed: (String) -> Unit) {
        DialogHelper.show<DialogMonitorRenameBinding>(activity, R.layout.dialog_monitor_rename) { dialog, binding ->
            binding.etName.setText(bean.name)
            binding.tvCancel.setOnClickListener { dialog.dismiss() }
            binding.tvConfirm.setOnClickListener {
                val name = binding.etName.text.toString().trim()
                // A blank name keeps the dialog open and only shows a toast.
                if (name.isEmpty()) {
                    ToastUtils.showShort("请输入摄像头名称")
                    return@setOnClickListener
                }
                // The dialog closes before the request, so after a failed rename the CameraApi
                // toast is the only feedback.
                dialog.dismiss()
                viewModelScope.launch {
                    if (getRepository().renameCamera(bean.id, name)) {
                        EventBus.getDefault().post(RefreshMonitorEvent())
                        onRenamed(name)
                    }
                }
            }
        }
    }

    fun delete(activity: Activity, bean: CameraBean, onDeleted: () -> Unit) {
        // A null camera name shows as empty quotes in the prompt.
        DialogHelper.showCommonDialog(activity, "删除摄像头", "确定删除“${bean.name ?: ""}”吗？", "删除") {
            viewModelScope.launch {
                if (getRepository().deleteCamera(bean.id)) {
                    EventBus.getDefault().post(RefreshMonitorEvent())
                    onDeleted()
                }
            }
        }
    }
}
