package com.tools.countdown.ui.main.viewmodel

import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import kotlinx.coroutines.launch
import unnamed.CameraApi
import unnamed.UserManager

class MainViewModel : BaseViewModel<CameraApi>() {

    /**
     * 指导弹窗关闭后刷新个人中心信息（剩余时长、会员）
     */
    fun onGuideClosed() {
        viewModelScope.launch {
            getRepository().getUserInfo { UserManager.saveCenterInfo(it) }
        }
    }
}
