package unnamed

object TimeFormatter {

    /** 秒数 -> "1小时2分钟" / "2分钟5秒" / "5秒" */
    fun format(seconds: Int): String {
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val s = seconds % 60
        return when {
            h > 0 -> "${h}小时${m}分钟"
            m > 0 -> "${m}分钟${s}秒"
            else -> "${s}秒"
        }
    }
}
