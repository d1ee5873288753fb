/*
 * Feeds the coin model state flow into a timer collector.
 */
package com.bratevex.master.ui.home

import com.bratevex.network.model.CoinModel
import com.bratevex.master.databinding.ContentMainBinding
import kotlinx.coroutines.flow.StateFlow

class CoinTimerFlowBlock(
    private val observed: StateFlow<CoinModel?>,
    private val binding: ContentMainBinding,
    private val activity: HomeActivity
) {
    
     suspend fun run() {
    // A StateFlow collection never completes, so run suspends until it is cancelled.
    observed
        .collect(CoinTimerCollector(binding, activity))
}
}
