/*
 * Runs after a reward claim: it reloads user info with a do-nothing handler, then shows a success
 * toast.
 */
package com.tools.countdown.ui.monitor.viewmodel

import com.didichuxing.doraemonkit.util.ToastUtils

internal class ClaimRewardAction(private val model: CameraViewModel) : () -> Unit {
    override fun invoke() {
        claim()
    }

    private fun claim() {
        model.getUserInfo(EmptyCenterInfoCallback)
        ToastUtils.showShort("领取成功")
    }
}
