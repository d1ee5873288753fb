package vpn

import androidx.fragment.app.FragmentActivity
import com.bratevex.openvpn.OpenVpn
import com.bratevex.vpncore.base.VPN.VPNState
import connect.ConnectItem
import connect.ConnectList
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VpnInstanceTest {
    @Test
    fun connectsToTheFirstItemThatAnswersAndDisconnects() = runBlocking {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val vpn = VpnInstance()
        val counts = java.util.concurrent.CopyOnWriteArrayList<Long>()
        vpn.addStatsListener { _, bytesOut, _, _ -> counts.add(bytesOut) }
        ServerSocket(0).use { server ->
            val closed = ServerSocket(0).run { localPort.also { close() } }
            VpnStateHolder.sessions.clear()
            vpn.connect(activity, listOf(ConnectList(OpenVpn, listOf(
                ConnectItem(1, "127.0.0.1", "$closed", false, 5),
                ConnectItem(1, "127.0.0.1", "${server.localPort}", false, 5)))))
            withTimeout(10_000) { VpnStateHolder.state.first { it == VPNState.CONNECTED } }
            assertEquals(listOf(false, true), VpnStateHolder.sessions.map { it.success })
            assertEquals("OpenVPN", VpnStateHolder.sessions[0].protocol)
            withTimeout(5_000) { while (counts.isEmpty()) kotlinx.coroutines.delay(50) }
            vpn.disconnect()
            assertEquals(VPNState.NOT_CONNECTED, vpn.currentState())
            VpnStateHolder.sessions.clear()
            vpn.connect(activity, listOf(ConnectList(OpenVpn, listOf(ConnectItem(1, "127.0.0.1", "$closed", false, 5)))))
            withTimeout(10_000) { VpnStateHolder.state.first { it == VPNState.CONNECT_FAIL } }
            assertEquals(1, VpnStateHolder.sessions.size)
        }
    }
}
