package com.bratevex.vpncore.base

/** A VPN protocol the app connects with, and the types its connections report. */
interface VPN {
    /** The protocol's name in the connection report. */
    val protocolName: String

    enum class VPNState {
        IDLE, CONNECTING, CONNECTED, CONNECT_FAIL, DISCONNECTING, ERROR, NOT_CONNECTED;

        /** A tunnel is being set up, is up, or is being taken down. */
        fun isActive() = this == CONNECTING || this == CONNECTED || this == DISCONNECTING

        fun disconnected() = !isActive()
    }

    fun interface StateListener {
        fun onVpnStateChanged(state: VPNState)
    }

    fun interface StatsListener {
        fun onStatsUpdate(bytesIn: Long, bytesOut: Long, diffIn: Long, diffOut: Long)
    }

    /** One connection attempt, as the connection report sends it. */
    class Session(
        val host: String,
        val port: String,
        val protocol: String,
        val featureFlag: Boolean,
        val upload: Long,
        val success: Boolean
    )
}
