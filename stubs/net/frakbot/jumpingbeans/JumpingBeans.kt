// Stand-in for JumpingBeans (net.frakbot.jumpingbeans, not served): appends dots to a TextView and animates them.
// Members called only under obfuscated names keep them: waNCRL = append dots, uN = loop duration, y2wI1CzS7q = build,
// INyydnzhUu = stop.
package net.frakbot.jumpingbeans

import android.animation.ValueAnimator
import android.widget.TextView

class JumpingBeans private constructor(private val textView: TextView, private val text: CharSequence, loopMs: Int) {

    private val animator = ValueAnimator.ofInt(0, 4).apply {
        duration = loopMs.toLong()
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener { textView.text = text.toString() + ".".repeat((it.animatedValue as Int).coerceAtMost(3)) }
        start()
    }

    fun INyydnzhUu() {
        animator.cancel()
        textView.text = text
    }

    class Builder(private val textView: TextView) {
        private var loopMs = 1300

        /** 只支持在末尾跳动的点 */
        fun waNCRL(): Builder = this

        fun uN(ms: Int): Builder = apply { loopMs = ms }

        fun y2wI1CzS7q(): JumpingBeans = JumpingBeans(textView, textView.text, loopMs)
    }

    companion object {
        fun with(textView: TextView): Builder = Builder(textView)
    }
}
