package com.tools.countdown.ui.main.viewmodel

import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import kotlinx.coroutines.launch
import unnamed.CameraApi
import unnamed.LogUtil

/**
 * fetchIp requests the IP and only logs it; runCatching turns a thrown error into a null IP, so
 * onDone is called whether the request worked or not.
 */
class SplashViewModel : BaseViewModel<CameraApi>() {

    /**
     * 请求本机 IP，请求结束（成功或失败）后回调 onDone
     */
    fun fetchIp(onDone: () -> Unit) {
        viewModelScope.launch {
            val ip = runCatching { getRepository().getIp() }.getOrNull()
            LogUtil.d("SplashViewModel", "ip=$ip")
            onDone()
        }
    }
}
