package result

/** The result of a coin operation: [data] is the number of coins it gave or took. */
data class CoinResult(val success: Boolean, val data: Int)
