// Stand-in for the Alipay SDK's PayTask (billing, not served by Maven Central): no payment happens
// here. Every order answers resultStatus "6001" (not paid); only a test's own call may set another.
package com.alipay.sdk.app

import android.app.Activity

class PayTask(private val activity: Activity) {

    fun payV2(orderInfo: String, isShowPayLoading: Boolean): Map<String, String> =
        mapOf("resultStatus" to resultStatus, "result" to "", "memo" to "")

    companion object {
        /** The answer of the next payments; tests alone change it. */
        @JvmStatic
        var resultStatus = "6001"
    }
}
