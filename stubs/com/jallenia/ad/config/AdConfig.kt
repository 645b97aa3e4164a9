// Stand-in for the ad SDK's AdConfig (com.jallenia.ad, not served): what the app tells the SDK at splash time.
package com.jallenia.ad.config

import android.app.Activity

class AdConfig(
    val channel: String,
    realChannel: String,
    version: String,
    inject: AdCfgInject,
    frontActivity: Class<out Activity>,
    splashActivity: Class<out Activity>
)
