package connect

import com.bratevex.vpncore.base.VPN

/** The items to try in order with one protocol. */
data class ConnectList(val vpn: VPN, val items: List<ConnectItem>)
