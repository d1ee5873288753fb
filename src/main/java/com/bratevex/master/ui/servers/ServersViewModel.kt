/*
 * Exposes the VPN manager's server groups, fastest and selected servers and fetch state to the
 * servers screen. refresh starts fetchVps in viewModelScope, so a fetch still running is cancelled
 * when the view model is cleared.
 */
package com.bratevex.master.ui.servers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratevex.master.manager.VpnManager
import kotlinx.coroutines.launch

class ServersViewModel(private val vpnManager: VpnManager) : ViewModel() {

    val connected = vpnManager.fetching

    val serverList = vpnManager.vpsGroups
    val favoriteList = vpnManager.premiumVpsGroups

    val fastestServer = vpnManager.fastestServer
    val recentServer = vpnManager.fastestPremiumServer

    val selectedServer = vpnManager.selectedServer

    fun refresh() {
        viewModelScope.launch {
            vpnManager.fetchVps()
        }
    }
}
