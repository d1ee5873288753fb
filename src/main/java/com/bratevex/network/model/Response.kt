package com.bratevex.network.model

/** The backend's envelope: the call succeeded only when [code] is 200 and [data] is present. */
data class Response<T>(
    val code: Int,
    val data: T? = null,
)

/** The answer of the first IP look-up (ipinfo.io). */
data class ThirdIpModel(
    val ip: String,
    val country: String,
)

/** The answer of the second IP look-up (ipapi.co). */
data class ThirdIpModel2(
    val ip: String,
    val country: String,
)
