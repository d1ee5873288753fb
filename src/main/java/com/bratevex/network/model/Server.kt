package com.bratevex.network.model

/** The backend's server list: free servers and premium servers. */
data class VpsModel(
    val servers: List<Server> = emptyList(),
    val premiumServers: List<Server> = emptyList(),
)

/** One VPN server; [premium] is set by the app from the list the server came in. */
data class Server(
    val id: Int,
    val name: String,
    val host: String,
    val ip: String,
    val group: String,
    val isFree: Boolean,
    var premium: Boolean = false,
    val username: String? = null,
    val password: String? = null,
    val ips: List<Ip> = emptyList(),
    val priorityIps: List<Ip>? = null,
    val country: String? = null,
    val country_short: String? = null,
    val usage: Int = 0,
)

/** A port of a server and its transport. */
data class Ip(
    val port: Int,
    val isUdp: Boolean,
)
