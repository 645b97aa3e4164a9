package com.tools.countdown.ui.login.viewmodel

import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import kotlinx.coroutines.launch
import unnamed.CameraApi

/**
 * Starts the send-code and code-login requests on viewModelScope and calls the callback only when
 * the repository reports success; on failure nothing is called back, since CameraApi has already
 * toasted the server message.
 */
class LoginViewModel : BaseViewModel<CameraApi>() {

    fun sendCode(mobile: String, onSent: () -> Unit) {
        viewModelScope.launch {
            if (getRepository().sendMobileCode(mobile)) onSent()
        }
    }

    /** 成功时 UserManager 已保存用户 */
    fun login(mobile: String, code: String, onSuccess: () -> Unit) {
        viewModelScope.launch {
            if (getRepository().mobileCodeLogin(mobile, code)) onSuccess()
        }
    }
}
