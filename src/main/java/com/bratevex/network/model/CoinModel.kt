package com.bratevex.network.model

/**
 * The user's coins and free time (seconds), with the amounts CoinManager takes from the settings.
 * [dailyReceived] and [adLimitCount] count for [day].
 */
data class CoinModel(
    val coin: Int = 0,
    val freeTime: Int = 0,
    val coinsPerHour: Int = 0,
    val dailyCoin: Int = 0,
    val dailyReceived: Boolean = false,
    val adCoin: Int = 0,
    val adLimitCoin: Int = 0,
    val adLimitCount: Int = 0,
    val adLimitTotal: Int = 0,
    val day: String? = null,
)
