package unnamed

import android.util.Log

/**
 * Thin wrappers over Log.d: d takes the caller's tag, log always uses the tag "LogUtil".
 */
object LogUtil {
    private const val TAG = "LogUtil"

    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun log(msg: String) {
        Log.d(TAG, msg)
    }
}
