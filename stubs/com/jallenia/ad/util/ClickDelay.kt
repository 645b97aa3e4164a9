// Stand-in for the ad SDK's click helper (com.jallenia.ad, not served): a click listener that ignores repeats
// within 500 ms.
package com.jallenia.ad.util

import android.os.SystemClock
import android.view.View

fun View.clickDelay(block: (View) -> Unit) {
    var last = -500L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - last >= 500L) {
            last = now
            block(it)
        }
    }
}
