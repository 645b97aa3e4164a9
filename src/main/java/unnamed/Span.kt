package unnamed

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

/**
 * 富文本 DSL：span { span("文字") { textColor(c); onClick { } } }.toSpannedString()
 */
class Span {
    private val builder = SpannableStringBuilder()
    private var color: Int? = null
    private var click: (() -> Unit)? = null

    fun textColor(color: Int) {
        this.color = color
    }

    fun onClick(action: () -> Unit) {
        click = action
    }

    fun span(text: CharSequence, style: Span.() -> Unit = {}) {
        val part = Span().apply(style)
        val start = builder.length
        builder.append(text)
        val end = builder.length
        part.click?.let { action ->
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = action()

                // 颜色由 ForegroundColorSpan 决定，不加下划线
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        part.color?.let {
            builder.setSpan(ForegroundColorSpan(it), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    fun toSpannedString(): SpannedString = SpannedString(builder)
}

fun span(block: Span.() -> Unit): Span = Span().apply(block)
