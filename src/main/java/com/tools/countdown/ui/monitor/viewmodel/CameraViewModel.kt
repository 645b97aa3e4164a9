/*
 * Wraps repository calls on CameraApi, each started in viewModelScope so it is cancelled with the
 * view model. In the claim flow, seeVideoDuration hands ClaimRewardAction to the repository. When
 * invoked, that action refreshes user info through getUserInfo, and UserInfoCallback saves the
 * info before calling the caller's handler.
 */
package com.tools.countdown.ui.monitor.viewmodel

import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.base.CenterInfoBean
import kotlinx.coroutines.launch
import unnamed.CameraApi

open class CameraViewModel : BaseViewModel<CameraApi>() {
    /**
     * The result is saved to UserManager before onResult runs.
     */
    fun getUserInfo(onResult: (CenterInfoBean) -> Unit) {
        viewModelScope.launch {
           getRepository().getUserInfo(
               UserInfoCallback(onResult),
           )
        }
    }

    fun seeVideoDuration( ) {
        viewModelScope.launch {
            getRepository().claimReward(
                ClaimRewardAction(this@CameraViewModel),
            )
        }
    }

    fun reportCameraDuration( ) {
        viewModelScope.launch {
            getRepository().reportCameraDuration()
        }
    }

    fun reportCameraRecord(deviceType: Int, name: String) {
        viewModelScope.launch {
            getRepository().reportCameraRecord(deviceType, name)
        }
    }
}
