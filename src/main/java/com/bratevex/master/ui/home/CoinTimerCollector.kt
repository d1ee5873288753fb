/*
 * Writes each coin model's free time into the timer text, then refreshes the add-time layout with
 * the billing state.
 */
package com.bratevex.master.ui.home

import com.bratevex.network.model.CoinModel
import com.bratevex.master.databinding.ContentMainBinding
import kotlinx.coroutines.flow.FlowCollector

class CoinTimerCollector(
    private val binding: ContentMainBinding,
    private val activity: HomeActivity
) : FlowCollector<CoinModel?> {
    
     override suspend fun emit(model: CoinModel?) {
    model?.let {
    // For a freeTime of 3725 this gives 01:02:05.
    binding.timerText.text = String.format(
        "%02d:%02d:%02d",
        it.freeTime / 3600,
        (it.freeTime % 3600) / 60,
        it.freeTime % 60
    )
}
// Null models skip the text but still reach this update.
activity.updateAddTimeLayout(
    binding,
    model,
    activity.viewModel.billingState.value
)
}
}
