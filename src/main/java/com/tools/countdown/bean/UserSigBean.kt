/*
 * Holds userSig together with adkAppId, both non-null strings.
 */
package com.tools.countdown.bean

data class UserSigBean(val userSig:String, val adkAppId: String)
