// Stand-in for JumpingBeans (net.frakbot.jumpingbeans, not served): appends dots to a TextView and animates them.
package net.frakbot.jumpingbeans

import android.os.Handler
import android.os.Looper
import android.widget.TextView

class JumpingBeans private constructor(private val textView: TextView, private val text: CharSequence, loopMs: Int) {

    private val handler = Handler(Looper.getMainLooper())
    private val step = (loopMs / 4).toLong().coerceAtLeast(1)
    private var dots = 0
    // 每步多一个点，一圈 0..3 个点
    private val tick = object : Runnable {
        override fun run() {
            // Rewrites the text with 0 to 3 plain dots each step, unlike the library, which
            // animates three appended dots with spans.
            textView.text = text.toString() + ".".repeat(dots)
            dots = (dots + 1) % 4
            handler.postDelayed(this, step)
        }
    }

    init {
        tick.run()
    }

    fun stopJumping() {
        handler.removeCallbacks(tick)
        textView.text = text
    }

    class Builder(private val textView: TextView) {
        private var loopMs = 1300

        /** 只支持在末尾跳动的点 */
        fun appendJumpingDots(): Builder = this

        fun setLoopDuration(ms: Int): Builder = apply { loopMs = ms }

        fun build(): JumpingBeans = JumpingBeans(textView, textView.text, loopMs)
    }

    companion object {
        fun with(textView: TextView): Builder = Builder(textView)
    }
}
