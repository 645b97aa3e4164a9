/*
 * Describes one VIP plan; every field, even prices, counts and flags, is a nullable String, so
 * callers must null-check and parse them.
 */
package com.tools.countdown.bean

import androidx.annotation.Keep

/**
 * delete_time is Any? and can hold a value of any type.
 */
@Keep
data class VipComboModel(
    val app_id: String?,
    val create_time: String?,
    val delete_time: Any?,
    val desc: String?,
    val fake_price: String?,
    val id: String?,
    val is_forever: String?,
    val is_online: String?,
    val is_recommend: String?,
    val months_number: String?,
    val price: String?,
    val report_position: String?,
    val sort: String?,
    val title: String?,
    val update_time: String?,
    val weight: String?,
    val limit_time_price: String?,
    val limit_time_price_desc: String?,
    val tips: String?
)
