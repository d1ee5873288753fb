/*
 * Forwards each string emitted by a flow to the activity as a toast message.
 */
package com.bratevex.master.ui.subscribe

import kotlinx.coroutines.flow.FlowCollector
import utils.showToastText

class MessageCollector(val activity: SubscribeActivity) : FlowCollector<String> {
    override suspend fun emit(message: String) {
        activity.showToastText(message)
    }
}
