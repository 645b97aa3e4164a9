/*
 * Function object that returns AdInit's business id each time it is invoked.
 */
package com.tools.countdown.ui.main.activity

import com.jallenia.ad.startover.AdInit

internal object BusinessIdProvider : () -> String {
    override fun invoke(): String = AdInit.businessId
}
