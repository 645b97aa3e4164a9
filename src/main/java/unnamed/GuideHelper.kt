package unnamed

import android.app.Activity

/**
 * checkGuide calls isKp when the activity is finishing or destroyed and nextStep otherwise, so the
 * next guide step never runs against a dead activity.
 */
object GuideHelper {

    /**
     * 页面还在时走指导流程 nextStep；页面已关闭时只跳过这一步 isKp
     */
    fun checkGuide(activity: Activity, nextStep: () -> Unit, isKp: () -> Unit) {
        if (activity.isFinishing || activity.isDestroyed) isKp() else nextStep()
    }
}
