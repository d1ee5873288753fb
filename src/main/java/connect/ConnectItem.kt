package connect

/** One address of a server to connect to: [port] on [host] over UDP or TCP, given up after [timeoutSeconds]. */
data class ConnectItem(
    val id: Int,
    val host: String,
    val port: String,
    val udp: Boolean,
    val timeoutSeconds: Int,
)
