// Stand-in for the ad SDK's AdCfgInject (com.jallenia.ad, not served): the app hands its user id to the SDK.
package com.jallenia.ad.config

import android.content.Context

interface AdCfgInject {
    fun getUserId(ctx: Context): String?
}
