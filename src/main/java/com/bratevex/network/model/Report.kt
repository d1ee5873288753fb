package com.bratevex.network.model

/** The connection report of one server: the ping and each port tried. */
data class CurrentServer(
    val duration: Int,
    val ping: Int,
    val ports: List<PortsInfo>,
    val ip: String,
    val name: String,
    val host: String,
)

/** One port tried: status 0 success / 1 failure; protocol 1 OpenVPN with the feature flag, 2 OpenVPN, 3 other. */
data class PortsInfo(
    val port: Int,
    val status: Int,
    val upload: Int,
    val protocol: Int,
)

/** One ad's paid value, as uploaded. */
data class AdValueModel(
    val ip: String,
    val unitId: String,
    val currencyCode: String,
    val valueMicros: Long,
    val precisionType: Int,
    val platform: String,
    val type: String,
)
