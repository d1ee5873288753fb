package status

/** The level of an OpenVPN status report. */
enum class ConnectionStatus {
    LEVEL_CONNECTED, LEVEL_CONNECTING_NO_SERVER_REPLY_YET, LEVEL_NOTCONNECTED, LEVEL_AUTH_FAILED
}
