/*
 * Groups a total count with a mutable list of CameraBean entries.
 */
package com.tools.countdown.bean

data class CameraListBean(
    val total: Int,
    val data: MutableList<CameraBean>
)
