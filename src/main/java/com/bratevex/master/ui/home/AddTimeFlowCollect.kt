package com.bratevex.master.ui.home

import com.bratevex.network.model.CoinModel
import kotlinx.coroutines.flow.Flow
import com.bratevex.master.databinding.ContentMainBinding

/**
 * Collects this flow and passes every emission, together with [binding], to [timeLeftStr].
 */
suspend fun Flow<CoinModel?>.collectAddTime(binding: ContentMainBinding) {
    // Null emissions are passed on too; this suspends until the flow completes or is cancelled.
    collect { coinModel: CoinModel? ->
        timeLeftStr(coinModel, binding)
    }
}

/** Shows the free time left in [coinModel] (seconds) as hh:mm:ss in the timer; a null model changes nothing. */
fun timeLeftStr(coinModel: CoinModel?, binding: ContentMainBinding) {
    coinModel?.let { binding.timerText.text = "%02d:%02d:%02d".format(it.freeTime / 3600, it.freeTime % 3600 / 60, it.freeTime % 60) }
}
