// Stand-in for the ad SDK's ProjectJsonConfig (com.jallenia.ad, not served): the project's values, set by
// ConfigLoader.load from the settings file.
package com.jallenia.ad.util

object ProjectJsonConfig {
    var appClient = ""
    var appIcpRecordNumber = ""
    var sdkInfoLink = ""
    var projectId = ""
    var wxAppId = ""
    var serviceLink = ""
    var personalInfoLink = ""
    var aliMobileOneClickLoginKey = ""
    var policyLink = ""
    var memberLink = ""
    var filingUrl = ""

    fun filingLink(): String = filingUrl
}
