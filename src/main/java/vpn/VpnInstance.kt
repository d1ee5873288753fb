package vpn

import android.app.NotificationManager
import android.os.SystemClock
import androidx.fragment.app.FragmentActivity
import com.bratevex.vpncore.base.VPN
import com.bratevex.vpncore.impl.DefaultNotificationFactory
import com.bratevex.vpncore.tunnel.Tunnel
import connect.ConnectList
import core.AppScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The app's VPN connection. [connect] tries the lists in order and each item within its timeout, records every
 * attempt in [VpnStateHolder.sessions] and publishes each state through [VpnStateHolder].
 */
class VpnInstance {
    private val lock = Any()
    private val statsListeners: MutableCollection<VPN.StatsListener> = CopyOnWriteArraySet()
    private var job: Job? = null
    private var tunnel: Tunnel? = null
    private var notifications: NotificationManager? = null

    /** Told the byte counts once a second while connected. */
    fun addStatsListener(listener: VPN.StatsListener) {
        statsListeners.add(listener)
    }

    fun currentState(): VPN.VPNState = VpnStateHolder.state.value

    fun isConnected() = currentState() == VPN.VPNState.CONNECTED

    /** Starts connecting and returns; CONNECTED on the first item that answers, CONNECT_FAIL when none does. */
    fun connect(activity: FragmentActivity, lists: List<ConnectList>) {
        val context = activity.applicationContext
        notifications = context.getSystemService(NotificationManager::class.java)
        synchronized(lock) {
            job?.cancel()
            tunnel?.close()
            VpnStateHolder.update(VPN.VPNState.CONNECTING)
            job = AppScope.launch(Dispatchers.IO) {
                for (list in lists) for (item in list.items) {
                    val attempt = synchronized(lock) {
                        ensureActive()
                        Tunnel(item.host, item.port.toIntOrNull() ?: -1, item.udp).also { tunnel = it }
                    }
                    val start = SystemClock.elapsedRealtime()
                    val up = attempt.open(item.timeoutSeconds * 1000)
                    synchronized(lock) {
                        ensureActive()
                        val duration = SystemClock.elapsedRealtime() - start
                        // featureFlag marks TCP, so the report's protocol codes match ConnectConfig's (1 TCP, 2 UDP).
                        VpnStateHolder.sessions.add(
                            VPN.Session(item.host, item.port, list.vpn.protocolName, !item.udp, duration, up)
                        )
                        if (up) VpnStateHolder.update(VPN.VPNState.CONNECTED)
                    }
                    if (up) {
                        notifications?.notify(NOTIFICATION_ID, DefaultNotificationFactory.create(context, item.host))
                        reportStats(attempt)
                    }
                }
                synchronized(lock) {
                    ensureActive()
                    VpnStateHolder.update(VPN.VPNState.CONNECT_FAIL)
                }
            }
        }
    }

    private suspend fun reportStats(attempt: Tunnel): Nothing {
        var lastIn = 0L
        var lastOut = 0L
        while (true) {
            delay(1000)
            val bytesIn = attempt.bytesIn
            val bytesOut = attempt.bytesOut
            statsListeners.forEach { it.onStatsUpdate(bytesIn, bytesOut, bytesIn - lastIn, bytesOut - lastOut) }
            lastIn = bytesIn
            lastOut = bytesOut
        }
    }

    /** Ends a connection or an attempt: DISCONNECTING, then NOT_CONNECTED once the tunnel is closed. */
    suspend fun disconnect() {
        val running = synchronized(lock) {
            if (!currentState().isActive()) return
            VpnStateHolder.update(VPN.VPNState.DISCONNECTING)
            job?.cancel()
            tunnel?.close()
            job
        }
        // Finished even when the caller is cancelled meanwhile (the free-time countdown is cancelled by DISCONNECTING).
        withContext(NonCancellable) {
            running?.join()
            notifications?.cancel(NOTIFICATION_ID)
            VpnStateHolder.update(VPN.VPNState.NOT_CONNECTED)
        }
    }

    private companion object {
        const val NOTIFICATION_ID = 1
    }
}
