package app.settings

import com.bratevex.network.model.ConnectMode
import com.bratevex.openvpn.VpnProfile
import kotlinx.coroutines.flow.MutableStateFlow

/** The app's one config: set from the backend's config by ConfigManager and the OpenVPN profile by VpnManager. */
object GlobalConfig {
    var vpnProfile: VpnProfile? = null
    var connectModes: List<ConnectMode> = emptyList()
    var sdkInitDelay: Int? = null
    var isConsentEnabled = false
    var isWaterfallEnabled = false
    var urlDomain: String? = null
    val isObserverEnabled = MutableStateFlow(true)
    var dynamicQuickDistribute = -1

    /** The longest free session in minutes; null or 0 is no limit. */
    @JvmField
    var freeTimeMinutes: Int? = null
    var homeReshowAdLimit = 0
    val adState = MutableStateFlow<Boolean?>(null)
    var adWaitSeconds: Int? = null
}
