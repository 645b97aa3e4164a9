/*
 * Holds one tutorial entry's title and content, both non-null strings.
 */
package com.tools.countdown.bean

data class TutorialBean(val title:String, val content: String)
