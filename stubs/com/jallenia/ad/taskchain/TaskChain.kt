// Stand-in for the ad SDK's TaskChain (com.jallenia.ad, not served): runs the tasks in order; interstitial steps show
// no ad and pass by themselves, the others go to the listener.
package com.jallenia.ad.taskchain

import android.app.Activity
import com.jallenia.ad.taskchain.listener.TaskChainListener

object TaskChain {
    private var owner: Activity? = null
    private var tasks: List<TaskType> = emptyList()
    private var listener: TaskChainListener? = null
    private var index = -1

    fun setTask(activity: Activity, list: List<TaskType>, chainListener: TaskChainListener) {
        owner = activity
        tasks = list.toList()
        listener = chainListener
        index = -1
    }

    fun startTask(activity: Activity) {
        if (activity === owner) run(0)
    }

    /** 只有当前任务可以推进队列 */
    fun nextTask(activity: Activity, type: TaskType) {
        if (activity === owner && tasks.getOrNull(index) == type) run(index + 1)
    }

    private fun run(i: Int) {
        index = i
        val l = listener ?: return
        val type = tasks.getOrNull(i)
        if (type == null) {
            owner = null
            listener = null
            l.taskComplete()
        } else if (type.name.startsWith("INTERSTITIAL")) {
            run(i + 1)
        } else {
            l.task(type)
        }
    }
}
