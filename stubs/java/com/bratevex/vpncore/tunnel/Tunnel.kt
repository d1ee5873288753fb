// Stand-in for the VPN tunnel device (Android's VpnService with the OpenVPN engine): a plain socket to the item's address.
package com.bratevex.vpncore.tunnel

import status.ConnectionStatus
import status.VpnStatus
import java.io.Closeable
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketTimeoutException
import kotlin.concurrent.thread

/** A tunnel to [port] on [host]: TCP opens a connection, UDP connects a datagram socket and sends a probe. */
class Tunnel(private val host: String, private val port: Int, private val udp: Boolean) {
    @Volatile
    private var socket: Closeable? = null

    @Volatile
    var bytesIn = 0L
        private set

    @Volatile
    var bytesOut = 0L
        private set

    /** True once the address answers within [timeoutMillis]; counts the bytes received from then on. */
    fun open(timeoutMillis: Int): Boolean = try {
        VpnStatus.updateStateString("CONNECTING", "$host:$port", 0, ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET)
        val receive = if (udp) openUdp(timeoutMillis) else openTcp(timeoutMillis)
        thread(isDaemon = true) { runCatching { while (true) bytesIn += receive().takeIf { it >= 0 } ?: break } }
        VpnStatus.updateStateString("CONNECTED", "$host:$port", 0, ConnectionStatus.LEVEL_CONNECTED)
        true
    } catch (e: Exception) {
        close()
        false
    }

    private fun openTcp(timeoutMillis: Int): () -> Int {
        val tcp = Socket().also { socket = it }
        tcp.connect(InetSocketAddress(host, port), timeoutMillis)
        val buffer = ByteArray(4096)
        return { tcp.getInputStream().read(buffer) }
    }

    // A refused datagram comes back as ICMP port unreachable; silence within a second is as far as UDP can tell.
    private fun openUdp(timeoutMillis: Int): () -> Int {
        val datagram = DatagramSocket().also { socket = it }
        datagram.connect(InetSocketAddress(host, port))
        val probe = byteArrayOf(0x38)
        datagram.send(DatagramPacket(probe, probe.size))
        bytesOut += probe.size
        val packet = DatagramPacket(ByteArray(4096), 4096)
        datagram.soTimeout = minOf(timeoutMillis, 1000)
        try {
            datagram.receive(packet)
            bytesIn += packet.length
        } catch (e: SocketTimeoutException) {
        }
        datagram.soTimeout = 0
        return { datagram.receive(packet); packet.length }
    }

    fun close() {
        runCatching { socket?.close() }
        VpnStatus.updateStateString("NOPROCESS", "", 0, ConnectionStatus.LEVEL_NOTCONNECTED)
    }
}
