/*
 * Ties VPN state changes to free-time accounting and builds connection attempts. On construction
 * the presenter watches the shared VPN state. On CONNECTED it starts a once-per-second countdown,
 * and on any other state it cancels it; on CONNECTED or CONNECT_FAIL it reports the last server
 * used and logs an analytics event. It also disconnects when the status listener sees AUTH_FAILED.
 * connect() runs its checks, fills the global profile and hands one ConnectList per connect mode
 * to vpnInstance, and it sets currentServer, which the state watcher reads.
 */
package com.bratevex.master.common

import android.content.Context
import android.content.res.Resources
import android.os.SystemClock
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.api.ApiService
import com.bratevex.master.manager.BillingManager
import com.bratevex.master.manager.CoinManager
import com.bratevex.master.manager.VpnManager
import com.bratevex.network.model.ConnectConfig
import com.bratevex.network.model.Server
import com.bratevex.openvpn.OpenVpn
import com.bratevex.vpncore.base.VPN
import com.flashmax.proxy.R
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import connect.ConnectItem
import connect.ConnectList
import core.AppScope
import app.settings.CacheStore
import app.settings.GlobalConfig
import core.Regions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlin.math.max
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger2
import com.bratevex.network.model.Ip
import vpn.VpnStateHolder
import status.VpnStatus
import vpn.VpnInstance

class VpnPresenter(
    val vpnManager: VpnManager,
    billingManager: BillingManager,
    val coinManager: CoinManager,
    val vpnInstance: VpnInstance,
    val preferences: CacheStore,
    val api: ApiService,
    context: Context,
) {

    /**
     * Holds either the launcher that reads the current server or the countdown loop that replaces
     * it, so cancelling it stops whichever is running.
     */
    var job: Job? = null
    var currentServer: Server? = null
    /**
     * Set to elapsedRealtime each time the state becomes CONNECTED.
     */
    @JvmField var freeTimeStart: Long? = null

    init {
        AppScope.launch {
            VpnStateHolder.state.collect { state ->
                if (state == VPN.VPNState.CONNECTED) {
                    freeTimeStart = SystemClock.elapsedRealtime()
                    startFreeTimeJob()
                } else {
                    // Any state other than CONNECTED, CONNECTING included, stops the countdown.
                    job?.cancel()
                    job = null
                }
                if (state == VPN.VPNState.CONNECTED || state == VPN.VPNState.CONNECT_FAIL) {
                    // currentServer is only set by connect, so nothing is uploaded before a
                    // connect call gets past its checks.
                    currentServer?.let {
                        vpnManager.uploadVpsStatusAsync(it)
                    }
                }
                if (state == VPN.VPNState.CONNECTED) {
                    Firebase.analytics.logEvent("Vpnconnect_success", null)
                } else if (state == VPN.VPNState.CONNECT_FAIL) {
                    Firebase.analytics.logEvent("Vpnconnect_fail", null)
                }
            }
        }

        // disconnect is a suspend function, so the listener launches it in AppScope instead of
        // calling it directly.
        val stateListener = VpnStatus.StateListener { state, _, _, _ ->
            if (state == "AUTH_FAILED") {
                AppScope.launch {
                    disconnect()
                }
            }
        }
        VpnStatus.stateListeners.add(stateListener)
        // Deliver the last known status right away
        stateListener.updateState(
            VpnStatus.lastState,
            VpnStatus.lastMessage,
            VpnStatus.lastResId,
            VpnStatus.lastLevel,
        )
        vpnInstance.addStatsListener(SessionTimeoutCallback(this))
    }

    // Counts down the free time once per second while a free server is connected
    private fun startFreeTimeJob() {
        job?.cancel()
        job = null
        // The outer job is kept too, so a state change before the server is read cancels the
        // countdown that it would start.
        job = AppScope.launch {
            val server = vpnManager.currentVps.first()
            // Premium users and non-free servers skip the loop, so no free time is deducted for
            // them.
            if (server?.isFree == true && !preferences.isPremium) {
                preferences.lastConnectedTime = System.currentTimeMillis()
                job = launch {
                    while (isActive) {
                        withContext(Dispatchers.Default) {
                            // Blocks a Default pool thread for one second; a cancel takes effect
                            // only once withContext returns.
                            Thread.sleep(1000L)
                        }
                        // Each tick builds a copy with freeTime one lower, so from 1 the result is
                        // 0 and the check below disconnects and ends the loop.
                        val newValue = coinManager.fetchCoin {
                            val value = it.value
                            value.copy(freeTime = value.freeTime - 1)
                        }
                        if (newValue.freeTime <= 0) {
                            Logger2.log("时间不够了，断开连接")
                            disconnect()
                            break
                        }
                    }
                }
            }
        }
    }

    suspend fun connect(context: FragmentActivity) {
        val server = vpnManager.currentVps.first()
        // getCompleted below relies on the IP look-up having completed; calling it earlier would throw.
        if (server == null || !vpnManager.getIp.isCompleted) {
            Toast.makeText(context, R.string.server_is_fetching, Toast.LENGTH_SHORT).show()
            return
        }
        // A free server for a non-premium user needs free time left; at 0 or below a dialog is
        // shown and nothing connects.
        if (server.isFree && !preferences.isPremium) {
            if (coinManager.coinModel.value.freeTime <= 0) {
                val builder = MaterialAlertDialogBuilder(context).apply {
                    this.setTitle(R.string.tip)
                    this.setMessage(R.string.no_enough_time_tip)
                    this.setPositiveButton(R.string.ok) { _, _ ->
                    }
                }
                builder.show()
                return
            }
        }
        val country = vpnManager.getIp.getCompleted()?.country
        // Compared ignoring case; a null country does not block.
        if (country?.equals("CN", true) == true) {
            val builder = MaterialAlertDialogBuilder(context).apply {
                setCancelable(false)
                setTitle(R.string.tip)
                setMessage(R.string.dialog_avoid_msg)
                setPositiveButton(R.string.ok) { _, _ ->
                }
            }
            builder.show()
            return
        }

        // Set only after every check passes, so status uploads refer to a server that was actually
        // attempted.
        currentServer = server

        GlobalConfig.vpnProfile?.let {
            it.mCheckRemoteCN = false
            it.mUsername = server.username
            it.mPassword = server.password
            // 5 when credentials are given, 0 otherwise
            it.mAuthenticationType =
                if (it.mUsername.isNullOrBlank()) 0 else 5
        }

        // priorityIps win when non-empty; a null or empty list falls back to ips.
        val allIps = server.priorityIps?.takeIf { it.isNotEmpty() } ?: server.ips
        val servers = allIps.groupBy { it.isUdp }
        val tcpServers = servers[false]
        val udpServers = servers[true]

        // Builds one ConnectList of OpenVpn items; with no configs it uses a single random IP with
        // a 10 second timeout, and it is empty when there are no IPs.
        fun buildConnections(configs: List<ConnectConfig>): ConnectList {
            val elementGenerator = if (configs.isEmpty()) {
                listOf(allIps.randomOrNull()?.let { createConnectItem(server, it, 10) })
            } else {
                configs.map { config ->
                    val useUdp = when (config.protocol) {
                        2 -> true
                        1 -> false
                        else -> Random.nextBoolean()
                    }
                    // A null or non-positive timeout becomes 10, then anything below 5 is raised
                    // to 5: 3 gives 5, 0 gives 10, 20 stays 20.
                    val timeout = max(5, config.timeout?.takeIf { it > 0 } ?: 10)
                    val possible = if (useUdp) udpServers else tcpServers
                    // Prefers an IP of the chosen protocol whose port matches the config, else a
                    // random one of that protocol; with none the config yields no item.
                    val ip = if (possible.isNullOrEmpty()) {
                        null
                    } else {
                        (possible.find { it.port == config.port } ?: possible.randomOrNull())
                    }
                    ip?.let { createConnectItem(server, it, timeout) }
                }
            }
            return ConnectList(OpenVpn, elementGenerator.filterNotNull())
        }

        // Empty configured modes fall back to the regional modes when the system locale's country
        // is listed in Regions.countries, else to the default modes.
        val connectModes = GlobalConfig.connectModes.ifEmpty {
            // The locales list exists from API 24; older versions only have the single deprecated
            // locale.
            val locale = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                Resources.getSystem().configuration.locales[0]
            } else {
                @Suppress("DEPRECATION")
                Resources.getSystem().configuration.locale
            }
            val country = locale.country.lowercase()
            if (country in Regions.countries) Regions.localModes else Regions.defaultModes
        }

        // Type 2 modes are skipped; every other type, 1 included, builds a list the same way.
        val connects = connectModes.mapNotNull {
            when (it.type) {
                1 -> buildConnections(it.configs)
                2 -> null
                else -> buildConnections(it.configs)
            }
        }
        // Passes one ConnectList per kept mode, in the order of the modes.
        vpnInstance.connect(context, connects)
    }

    fun isConnecting(): Boolean
        {
            return vpnInstance.currentState() == VPN.VPNState.CONNECTING
        }

    fun isConnected(): Boolean
        {
            return vpnInstance.isConnected()
        }

    suspend fun whenStateAt(tester: (VPN.VPNState) -> Boolean) {
        // Suspends until the state flow emits a value that satisfies tester.
        VpnStateHolder.state.first(tester)
    }

    suspend fun disconnect() {
        vpnInstance.disconnect()
    }

    /**
     * The item takes the id and host from the server, and the port, as a string, and the UDP flag
     * from the chosen IP.
     */
    fun createConnectItem(
        server: Server,
        ip: Ip,
        timeout: Int,
    ) = ConnectItem(
        server.id,
        server.host,
        ip.port.toString(),
        ip.isUdp,
        timeout,
    )
}
