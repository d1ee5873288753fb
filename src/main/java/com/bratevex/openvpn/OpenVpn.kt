package com.bratevex.openvpn

import com.bratevex.vpncore.base.VPN

/** The OpenVPN protocol, as connection lists and reports name it. */
object OpenVpn : VPN {
    const val PROTOCOL_NAME = "OpenVPN"

    override val protocolName = PROTOCOL_NAME
}
