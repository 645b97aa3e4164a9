/*
 * A user-info handler that ignores its argument, for callers that need only the save side effect.
 */
package com.tools.countdown.ui.monitor.viewmodel

import com.jallenia.base.base.CenterInfoBean

internal object EmptyCenterInfoCallback : (CenterInfoBean) -> Unit {
    override fun invoke(info: CenterInfoBean) {
        onResult(info)
    }

    private fun onResult(info: CenterInfoBean) {}
}
