// Stand-in for the ad SDK's TaskType (com.jallenia.ad, not served): the steps of the startup task chain.
package com.jallenia.ad.taskchain

enum class TaskType {
    INTERSTITIAL_1, INTERSTITIAL_2, INTERSTITIAL_3, PRIVACY, CUSTOM_1, CUSTOM_2, CUSTOM_3
}
