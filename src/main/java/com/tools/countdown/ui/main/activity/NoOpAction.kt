/*
 * Callback that does nothing, used where a cancel action is required.
 */
package com.tools.countdown.ui.main.activity

internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
