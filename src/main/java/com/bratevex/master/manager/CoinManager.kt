package com.bratevex.master.manager

import android.content.Context
import app.settings.CacheStore
import com.bratevex.network.model.CoinModel
import com.flashmax.proxy.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import result.CoinResult

/**
 * The user's coins and free time: one state, kept in [CacheStore.coinModel]. Coins come from the
 * daily attendance (once a day), rewarded ads and limited rewarded ads (up to a total a day); they
 * buy free time, which the VPN counts down while a free server is connected.
 */
class CoinManager(context: Context, private val preferences: CacheStore) {
    private val resources = context.resources

    private val state = MutableStateFlow(load())

    val coinModel: StateFlow<CoinModel> = state
    val coin: StateFlow<CoinModel> get() = state
    val coinState: StateFlow<CoinModel> get() = state

    /** The stored state with the amounts of the settings; a new day clears the attendance and the limited-ad count. */
    private fun load(): CoinModel {
        val model = preferences.coinModel
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        val sameDay = model.day == today
        return model.copy(
            coinsPerHour = resources.getInteger(R.integer.coins_per_hour),
            dailyCoin = resources.getInteger(R.integer.daily_coin),
            adCoin = resources.getInteger(R.integer.ad_coin),
            adLimitCoin = resources.getInteger(R.integer.ad_limit_coin),
            adLimitTotal = resources.getInteger(R.integer.ad_limit_total),
            dailyReceived = sameDay && model.dailyReceived,
            adLimitCount = if (sameDay) model.adLimitCount else 0,
            day = today,
        )
    }

    /** Replaces the state by what [block] makes of it, stores it and returns it. */
    @Synchronized
    fun fetchCoin(block: (MutableStateFlow<CoinModel>) -> CoinModel): CoinModel {
        val model = block(state)
        state.value = model
        preferences.coinModel = model
        return model
    }

    /** Reloads the state (a new day starts here). */
    suspend fun collect() {
        fetchCoin { load() }
    }

    /** Gives the coins of [type]: 2 daily attendance, 3 rewarded ad, 4 limited rewarded ad. */
    suspend fun getCoin(type: Int): CoinResult {
        collect()
        var result = CoinResult(false, 0)
        fetchCoin {
            val model = it.value
            val coins = when (type) {
                2 -> model.dailyCoin.takeIf { !model.dailyReceived }
                3 -> model.adCoin
                4 -> model.adLimitCoin.takeIf { model.adLimitCount < model.adLimitTotal }
                else -> null
            }
            if (coins == null) {
                model
            } else {
                result = CoinResult(true, coins)
                model.copy(
                    coin = model.coin + coins,
                    dailyReceived = model.dailyReceived || type == 2,
                    adLimitCount = model.adLimitCount + if (type == 4) 1 else 0,
                )
            }
        }
        return result
    }

    /** Takes [coins] coins if there are that many, adding [seconds] of free time. */
    suspend fun spendCoins(coins: Int, seconds: Int = 0): CoinResult {
        var result = CoinResult(false, 0)
        fetchCoin {
            val model = it.value
            if (model.coin < coins) {
                model
            } else {
                result = CoinResult(true, coins)
                model.copy(coin = model.coin - coins, freeTime = model.freeTime + seconds)
            }
        }
        return result
    }

    /** Buys one hour of free time for [CoinModel.coinsPerHour] coins. */
    suspend fun exchangeCoin(): Boolean = spendCoins(coinModel.value.coinsPerHour, 3600).success
}
