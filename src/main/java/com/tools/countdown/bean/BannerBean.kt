/*
 * Plain data holder pairing an id and title with a resource id.
 */
package com.tools.countdown.bean

data class BannerBean(
    val id: Int,
    val title: String,
    val resId: Int
)
