/*
 * Adds a feedback submit to CameraViewModel that calls onSuccess only when the repository reports
 * success; a failure shows the server toast and calls nothing back.
 */
package com.tools.countdown.ui.mine.viewmodel

import androidx.lifecycle.viewModelScope
import com.tools.countdown.ui.monitor.viewmodel.CameraViewModel
import kotlinx.coroutines.launch

/**
 * 个人页、记录页、反馈页共用：中心信息用 CameraViewModel 的 getUserInfo
 */
class MineViewModel : CameraViewModel() {

    fun submitFeedback(content: String, onSuccess: () -> Unit) {
        viewModelScope.launch {
            if (getRepository().submitFeedback(content)) onSuccess()
        }
    }
}
