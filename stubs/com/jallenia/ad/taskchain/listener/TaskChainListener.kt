// Stand-in for the ad SDK's TaskChainListener (com.jallenia.ad, not served).
package com.jallenia.ad.taskchain.listener

import com.jallenia.ad.taskchain.TaskType

interface TaskChainListener {
    /** 执行一个任务，完成后调用 TaskChain.nextTask */
    fun task(type: TaskType)
    fun taskComplete()
}
