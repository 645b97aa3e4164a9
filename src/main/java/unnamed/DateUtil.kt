package unnamed

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Formats a Date as year-month-day and reshapes server date or date-time strings through reformat,
 * which parses with one pattern and prints with another; a string that fails to parse comes back
 * unchanged. Each call builds new SimpleDateFormat instances, so no formatter is shared across
 * threads.
 */
object DateUtil {

    /** 2024-05-01 */
    fun formatDate(date: Date): String = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date)

    /** 服务器日期 "2024-05-01" -> "2024年05月01日"，不认识的原样返回 */
    fun formatDate(date: String): String = reformat(date, "yyyy-MM-dd", "yyyy年MM月dd日")

    /** 服务器时间 "2024-05-01 12:30:45" -> "12:30:45"，不认识的原样返回 */
    fun formatTime(time: String): String = reformat(time, "yyyy-MM-dd HH:mm:ss", "HH:mm:ss")

    private fun reformat(value: String, from: String, to: String): String = try {
        SimpleDateFormat(to, Locale.CHINA).format(SimpleDateFormat(from, Locale.CHINA).parse(value)!!)
    } catch (e: ParseException) {
        value
    }
}
