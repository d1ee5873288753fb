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
