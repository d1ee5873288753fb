/*
 * Ignores the message and runs onComplete once per call.
 */
package com.bratevex.master.ui.home

class ConnectAdIsShow(
    private val onComplete: () -> Unit
) : (String) -> Unit {
    override fun invoke(msg: String) {
        onComplete()
    }
}
