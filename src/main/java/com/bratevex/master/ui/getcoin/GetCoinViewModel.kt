/*
 * Wraps the coin manager's suspending calls for a screen: each action raises the loading flag,
 * awaits one manager call, lowers the flag and returns the manager's result unchanged, while coins
 * is exposed straight from the manager.
 */
package com.bratevex.master.ui.getcoin

import androidx.lifecycle.ViewModel
import com.bratevex.master.manager.CoinManager
import kotlinx.coroutines.flow.MutableStateFlow
import result.CoinResult

class GetCoinViewModel(
    val coinManager: CoinManager,
) : ViewModel() {

    val coins = coinManager.coin
    val loading: MutableStateFlow<Boolean> = MutableStateFlow(false)

    suspend fun dailyGet(): CoinResult {
        loading.value = true
        // The three getCoin actions differ only in the integer passed: 2 here, 3 and 4 below.
        val result = coinManager.getCoin(2)
        loading.value = false
        return result
    }

    suspend fun watchAd(): CoinResult {
        loading.value = true
        val result = coinManager.getCoin(3)
        loading.value = false
        return result
    }

    suspend fun watchAdLimit(): CoinResult {
        loading.value = true
        val result = coinManager.getCoin(4)
        loading.value = false
        return result
    }

    suspend fun coinExchange(): Boolean {
        loading.value = true
        val success = coinManager.exchangeCoin()
        loading.value = false
        return success
    }
}
