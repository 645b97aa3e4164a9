package com.tools.countdown.ui.monitor.viewmodel

import com.jallenia.base.base.CenterInfoBean
import unnamed.CenterInfoStore

internal class UserInfoCallback(
    private val onResult: (CenterInfoBean) -> Unit
) : (CenterInfoBean) -> Unit {
    override fun invoke(info: CenterInfoBean) {
        onUserInfo(info)
    }

    private fun onUserInfo(info: CenterInfoBean) {
        // Saved first, so onResult already sees the store updated.
        CenterInfoStore.save(info)
        onResult(info)
    }
}
