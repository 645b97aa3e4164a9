/*
 * Wraps a caller's handler so each CenterInfoBean is first saved to UserManager, then passed on
 * unchanged. CameraViewModel.getUserInfo relies on this order.
 */
package com.tools.countdown.ui.monitor.viewmodel

import com.jallenia.base.base.CenterInfoBean
import unnamed.UserManager

internal class UserInfoCallback(
    private val onResult: (CenterInfoBean) -> Unit
) : (CenterInfoBean) -> Unit {
    override fun invoke(info: CenterInfoBean) {
        onUserInfo(info)
    }

    private fun onUserInfo(info: CenterInfoBean) {
        UserManager.saveCenterInfo(info)
        onResult(info)
    }
}
