/*
 * Process-wide in-memory flag for hiding feed ads; it is not stored, so it starts as false on each
 * launch.
 */
package unnamed

/**
 * 信息流广告是否已去掉（成为会员后）
 */
object AdState {
    private var feedAdRemoved = false

    fun setFeedAdRemoved(removed: Boolean) {
        feedAdRemoved = removed
    }

    fun isFeedAdRemoved(): Boolean = feedAdRemoved
}
