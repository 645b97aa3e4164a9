// Stand-in for the base library's centre-info bean: the user's centre info as the app's server answers it.
package com.jallenia.base.base

data class CenterInfoBean(
    val user_id: String = "",
    val nickname: String = "",
    val avatar: String = "",
    val mobile: String = "",
    val is_vip: Int = 0,
    val is_forever_vip: Int = 0,
    val vip_expire_time: String = "",
    val duration: Int = 0, // 剩余监控时长（秒）
    val free_count: Int = 0, // 免费添加摄像头次数
    val room_id: Int = 0,
    val sdk_app_id: String = "",
    val user_sig: String = ""
)
