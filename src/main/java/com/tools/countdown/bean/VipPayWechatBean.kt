package com.tools.countdown.bean

import androidx.annotation.Keep

/**
 * WeChat pay order fields from the server, copied unchanged into a PayReq.
 */
@Keep
data class VipPayWechatBean(
    val appid: String?,
    val noncestr: String?,
    val `package`: String?,
    val partnerid: String?,
    val prepayid: String?,
    val sign: String?,
    val timestamp: String?
)
