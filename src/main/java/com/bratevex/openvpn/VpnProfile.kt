package com.bratevex.openvpn

/** An OpenVPN client profile: what the parsed configuration gives, and the credentials set before connecting. */
class VpnProfile {
    @JvmField
    var mCheckRemoteCN = true

    @JvmField
    var mUsername: String? = null

    @JvmField
    var mPassword: String? = null

    @JvmField
    var mAuthenticationType = 0
}
