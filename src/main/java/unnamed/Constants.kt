package unnamed

object Constants {
    /** 检查剩余时长的间隔 ms */
    const val DEFAULT_CHECK_TIME = 60_000L
    /** 上报使用时长的间隔 ms */
    const val DEFAULT_REPORT_TIME = 60_000L
}
