package com.tools.countdown.ui.main.viewmodel

import com.jallenia.base.base.BaseViewModel
import unnamed.CameraApi
import unnamed.UserManager

/**
 * Only forwards the guide-dialog close to UserManager.refresh, without a coroutine or result, so
 * any loading or failure handling lives there.
 */
class MainViewModel : BaseViewModel<CameraApi>() {

    /**
     * 指导弹窗关闭后刷新个人中心信息（剩余时长、会员）
     */
    fun onGuideClosed() {
        UserManager.refresh()
    }
}
