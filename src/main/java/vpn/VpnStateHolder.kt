package vpn

import com.bratevex.vpncore.base.VPN
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.concurrent.CopyOnWriteArraySet

/** The one VPN state of the app: its flow, the listeners told of each change, and the attempts recorded for the report. */
object VpnStateHolder {
    private val mutableState = MutableStateFlow(VPN.VPNState.IDLE)

    val state: StateFlow<VPN.VPNState> = mutableState

    @JvmField
    val listeners: MutableCollection<VPN.StateListener> = CopyOnWriteArraySet()

    @JvmField
    val sessions: MutableList<VPN.Session> = ArrayList()

    fun update(newState: VPN.VPNState) {
        mutableState.value = newState
        listeners.forEach { it.onVpnStateChanged(newState) }
    }
}
