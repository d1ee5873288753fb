package com.bratevex.master.common

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.startup.InitializationProvider
import app.api.newApiService
import app.api.newMoshi
import app.api.newOkHttpClient
import app.settings.CacheStore
import app.settings.GlobalConfig
import backend.BackendStandIn
import com.bratevex.master.manager.BillingManager
import com.bratevex.master.manager.CoinManager
import com.bratevex.master.manager.VpnManager
import com.bratevex.network.model.ConnectConfig
import com.bratevex.network.model.ConnectMode
import com.bratevex.network.model.Ip
import com.bratevex.network.model.Server
import com.bratevex.vpncore.base.VPN.VPNState
import com.bratevex.vpncore.impl.DefaultNotificationFactory
import com.flashmax.proxy.R
import com.tencent.mmkv.MMKV
import connect.ConnectItem
import connect.ConnectList
import core.AppScope
import java.net.ServerSocket
import java.time.Duration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import status.ConnectionStatus
import status.VpnStatus
import vpn.VpnInstance
import vpn.VpnStateHolder

/** The presenter against the backend stand-in and listeners on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VpnPresenterTest {
    private val context = RuntimeEnvironment.getApplication()
    private val moshi = newMoshi()
    private val client = newOkHttpClient(context)
    /**
     * Built per test instance, so each test has its own backend, which tearDown closes.
     */
    private val backend = BackendStandIn(0).apply { pointSettingsHere() }
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * Every state passed to the VpnStateHolder listeners, in order, for comparison with the flow.
     */
    private val states = mutableListOf<VPNState>()
    private lateinit var preferences: CacheStore
    private lateinit var vpnManager: VpnManager
    private lateinit var coins: CoinManager
    private lateinit var presenter: VpnPresenter

    /** Shared state of the JVM: coroutines of earlier presenters, the VPN state and its records, the config. */
    @Before @After
    fun reset() {
        // Cancels the children of AppScope's job, not the job itself, so the scope stays usable
        // for the next presenter.
        AppScope.coroutineContext.job.children.forEach { it.cancel() }
        VpnStatus.stateListeners.clear()
        // Puts the engine status back to not connected, so a leftover AUTH_FAILED or connected
        // status does not reach the next presenter.
        VpnStatus.updateStateString("NOPROCESS", "", 0, ConnectionStatus.LEVEL_NOTCONNECTED)
        VpnStateHolder.listeners.clear()
        // The listeners were removed on the line above, so this reset to IDLE is not recorded in
        // states.
        VpnStateHolder.update(VPNState.IDLE)
        VpnStateHolder.sessions.clear()
        GlobalConfig.connectModes = emptyList()
        GlobalConfig.freeTimeMinutes = null
    }

    @After
    fun tearDown() = backend.close()

    /**
     * runBlocking because getIp.await() suspends: the presenter is built only after the manager's
     * IP lookup has answered, so connect sees the country.
     */
    private fun presenter(server: Server?) = runBlocking {
        MMKV.initialize(context)
        preferences = CacheStore(MMKV.defaultMMKV(), moshi)
        val api = newApiService(context, moshi, client)
        vpnManager = VpnManager(context, api, preferences, moshi, client).apply { selectedServer.value = server; getIp.await() }
        coins = CoinManager(context, preferences)
        presenter = VpnPresenter(vpnManager, BillingManager(context, preferences), coins, VpnInstance(), preferences, api, context)
        // Calling presenter() a second time, as the refusal test does, adds another listener, so
        // each later change would be recorded twice.
        VpnStateHolder.listeners.add { states.add(it) }
    }

    /**
     * By default ips holds one TCP port (Ip's second argument is isUdp); priorityIps stays null.
     */
    private fun server(port: Int, free: Boolean = false, ips: List<Ip> = listOf(Ip(port, false)), priorityIps: List<Ip>? = null) =
        Server(1, "Local A", "127.0.0.1", "127.0.0.1", "Local", free, ips = ips, priorityIps = priorityIps)

    /**
     * connect may stop at a toast or a dialog, so pass until only when a state is expected;
     * otherwise await times out after 10 s.
     */
    private fun connect(until: VPNState? = null) {
        runBlocking { presenter.connect(activity) }
        until?.let(::await)
    }

    /**
     * first returns as soon as the flow holds the state, immediately if it already does.
     */
    private fun await(state: VPNState) = runBlocking { withTimeout(10_000) { VpnStateHolder.state.first { it == state } } }

    /**
     * Parses the i-th event posted to the backend and returns its single port entry; single()
     * fails if the report has more than one port.
     */
    private fun report(i: Int) = ((moshi.adapter(Map::class.java).fromJson(backend.events[i])!!["server"] as Map<*, *>)["ports"] as List<*>).single() as Map<*, *>

    private fun waitFor(condition: () -> Boolean) = runBlocking { withTimeout(10_000) { while (!condition()) delay(20) } }

    @Test
    fun connectsReportsAndDisconnects() = ServerSocket(0).use { listener ->
        // Android creates the manifest's providers at start (in tests the test does): androidx.startup runs VpnInitializes.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // The initializer sets this icon, so the check shows the provider ran.
        assertEquals(R.drawable.ic_baseline_vpn_key_24, DefaultNotificationFactory.notificationIcon)
        presenter(server(listener.localPort))
        connect(VPNState.CONNECTED)
        // The flow holds the new state before the listeners are told of it.
        waitFor { states.size == 2 }
        assertEquals(listOf(VPNState.CONNECTING, VPNState.CONNECTED), states)
        assertTrue(presenter.isConnected())
        waitFor { backend.events.size == 1 }
        // Status 0 marks the port that connected; the failing connect at the end reports status 1.
        assertEquals(listOf(listener.localPort.toDouble(), 0.0), report(0).let { listOf(it["port"], it["status"]) })

        // The engine refusing the credentials disconnects; so does disconnect().
        VpnStatus.updateStateString("AUTH_FAILED", "", 0, ConnectionStatus.LEVEL_AUTH_FAILED)
        // The refused credentials alone move the state to NOT_CONNECTED.
        await(VPNState.NOT_CONNECTED)
        connect(VPNState.CONNECTED)
        waitFor { backend.events.size == 2 }
        runBlocking { presenter.disconnect() }
        assertFalse(presenter.isConnected() || presenter.isConnecting())
        // After disconnect() the flow holds NOT_CONNECTED, not IDLE.
        assertEquals(VPNState.NOT_CONNECTED, VpnStateHolder.state.value)

        // Binding a ServerSocket and closing it yields a port with no listener, so this connect
        // ends in CONNECT_FAIL.
        vpnManager.selectedServer.value = server(ServerSocket(0).run { localPort.also { close() } })
        connect(VPNState.CONNECT_FAIL)
        waitFor { backend.events.size == 3 }
        // The third report, for the failed attempt, carries status 1.
        assertEquals(1.0, report(2)["status"])
    }

    @Test
    fun refusesWithoutServerFreeTimeOrFromCn() {
        presenter(null)
        connect()
        // With no selected server, connect only shows a toast.
        assertEquals(context.getString(R.string.server_is_fetching), ShadowToast.getTextOfLatestToast())

        // Idles the looper so the dialog's views exist before its message is read.
        fun shown(message: Int) = ShadowDialog.getLatestDialog().also {
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(context.getString(message), it.findViewById<TextView>(android.R.id.message).text)
        }
        // A free server, with nothing else changed, is refused with the not-enough-time dialog.
        vpnManager.selectedServer.value = server(1194, free = true)
        connect()
        shown(R.string.no_enough_time_tip).dismiss()

        // Every IP answer now reports the country cn; a new presenter is built so that its
        // VpnManager looks the IP up again.
        backend.ipAnswers.replaceAll { _, _ -> """{"ip": "127.0.0.1", "country": "cn"}""" }
        presenter(server(1194))
        connect()
        val cn = shown(R.string.dialog_avoid_msg)
        // The cn dialog cannot be cancelled, and nothing connected: no state was recorded and no
        // session exists.
        assertFalse(shadowOf(cn).isCancelable)
        assertTrue(states.isEmpty() && VpnStateHolder.sessions.isEmpty())
    }

    @Test
    @Config(shadows = [RecordingVpnInstance::class], instrumentedPackages = ["vpn"])
    fun connectModesBuildTheLists() {
        // Two TCP ports and one UDP port go into priorityIps; none of the expected items uses 8080
        // from ips, because a non-empty priorityIps is used instead.
        val (tcp, tcp2, udp) = listOf(Ip(1194, false), Ip(443, false), Ip(53, true))
        presenter(server(8080, priorityIps = listOf(tcp, tcp2, udp)))
        GlobalConfig.connectModes = listOf(
            ConnectMode(2, listOf(ConnectConfig(1))),
            ConnectMode(1, listOf(ConnectConfig(2), ConnectConfig(1, 3, 443), ConnectConfig(1, 0, 9), ConnectConfig(3, 20))),
            ConnectMode(7),
        )
        connect()
        // Only the first two lists the presenter passed are checked; items compare by value.
        val (configured, empty) = RecordingVpnInstance.lists!!.map { it.items }
        fun item(ip: Ip, timeout: Int) = ConnectItem(1, "127.0.0.1", "${ip.port}", ip.isUdp, timeout)
        // The first two items must match exactly, while the third may be either TCP port, so only
        // its membership is checked.
        assertEquals(listOf(item(udp, 10), item(tcp2, 5)), configured.take(2))
        assertTrue(configured[2] in listOf(item(tcp, 10), item(tcp2, 10)) && configured[3].timeoutSeconds == 20)
        // The second list holds one item with a 10 s timeout on any of the three priority ports.
        assertTrue(empty.single().timeoutSeconds == 10 && empty.single().port in listOf("1194", "443", "53"))

        // Without configured modes the locale picks the Regions modes; an empty priorityIps leaves ips.
        GlobalConfig.connectModes = emptyList()
        vpnManager.selectedServer.value = server(8080, ips = listOf(Ip(8080, false), Ip(8081, true)), priorityIps = emptyList())
        // The locale's region decides the modes: US yields one item from the two ips, and IR
        // yields both, in the order of ips.
        RuntimeEnvironment.setQualifiers("en-rUS")
        connect()
        assertTrue(RecordingVpnInstance.lists!!.single().items.single().port in listOf("8080", "8081"))
        RuntimeEnvironment.setQualifiers("en-rIR")
        connect()
        assertEquals(listOf("8080", "8081"), RecordingVpnInstance.lists!!.single().items.map { it.port })
    }

    @Test
    fun freeTimeCountsDownOnlyForFreeServersOfNonPremiumUsers() = ServerSocket(0).use { listener ->
        presenter(server(listener.localPort, free = true))
        // Sets freeTime to 1 so a countdown would show: it must stay at 1 for a premium user on a
        // free server and for a non-premium user on a non-free server.
        coins.fetchCoin { it.value.copy(freeTime = 1) }
        for (premium in listOf(true, false)) {
            preferences.isPremium = premium
            vpnManager.selectedServer.value = server(listener.localPort, free = premium)
            connect(VPNState.CONNECTED)
            // 1.2 s gives a countdown time to tick if one ran.
            Thread.sleep(1200)
            assertEquals(1, coins.coinModel.value.freeTime)
            runBlocking { presenter.disconnect() }
        }
        vpnManager.selectedServer.value = server(listener.localPort, free = true)
        connect(VPNState.CONNECTED)
        // A free server for a non-premium user: the single remaining unit runs out and the
        // presenter disconnects on its own.
        await(VPNState.NOT_CONNECTED)
        assertEquals(0, coins.coinModel.value.freeTime)
    }

    @Test
    fun sessionLongerThanTheFreeMinutesIsDisconnectedOnce() = ServerSocket(0).use { listener ->
        presenter(server(listener.localPort))
        // Sets a session limit of one minute.
        GlobalConfig.freeTimeMinutes = 1
        connect(VPNState.CONNECTED)
        // freeTimeStart is set after the connect completes, so this waits for it before the clock
        // is advanced.
        waitFor { presenter.freeTimeStart != null }
        // Moves the main looper's clock two minutes on, past the limit, which runs the delayed
        // disconnect.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))
        await(VPNState.NOT_CONNECTED)
        assertNull(presenter.freeTimeStart)
        // Only one DISCONNECTING is recorded, so the limit disconnects once.
        assertEquals(1, states.count { it == VPNState.DISCONNECTING })
    }
}

/** Records the lists the presenter hands to the VPN instead of connecting. */
@Implements(VpnInstance::class)
class RecordingVpnInstance {
    /**
     * Robolectric runs this in place of VpnInstance.connect because the test instruments package
     * vpn; the latest lists overwrite earlier ones.
     */
    @Implementation
    fun connect(activity: FragmentActivity, lists: List<ConnectList>) {
        Companion.lists = lists
    }

    companion object {
        /**
         * Held in the companion so the test can read what the shadow recorded.
         */
        var lists: List<ConnectList>? = null
    }
}
