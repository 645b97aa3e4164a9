/*
 * Turns each battery-change broadcast into a whole percentage and posts it as a BatteryEvent on
 * the default EventBus.
 */
package com.tools.countdown.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import com.tools.countdown.event.BatteryEvent
import org.greenrobot.eventbus.EventBus

/**
 * 电量变化广播，把百分比电量发给 EventBus
 */
class BatteryReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
        // A missing level reads as -1, and a zero scale would divide by zero, so neither posts
        // anything.
        if (level < 0 || scale <= 0) return
        // Integer math: level 45 of scale 50 gives 45*100/50 = 90; level 1 of scale 3 gives 33.
        EventBus.getDefault().post(BatteryEvent(level * 100 / scale))
    }
}
