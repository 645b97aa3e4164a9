/*
 * Pairs a tab name with two icon ints, one per selection state.
 */
package com.tools.countdown.bean

data class MainTabBean(val tabName:String, val selectedIcon:Int, val defaultIcon:Int)
