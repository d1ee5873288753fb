/*
 * Turns VPN connection state into flows and one-shot events for the home screen. Creation
 * registers the view model as a listener on VpnStateHolder and replays the current state. Each
 * later change shifts the old value into previousVpnState and emits ShowAd, GoReport or
 * GoReportAndAd on events. onCleared removes the listener, so the holder stops calling a cleared
 * view model.
 */
package com.bratevex.master.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratevex.master.manager.BillingManager
import com.bratevex.master.manager.CoinManager
import com.bratevex.master.manager.VpnManager
import com.bratevex.vpncore.base.VPN
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.settings.GlobalConfig
import vpn.VpnStateHolder

class HomeViewModel(
    private val vpnManager: VpnManager,
    coinManager: CoinManager,
    private val billingManager: BillingManager,
) : ViewModel(), VPN.StateListener {
    val server = vpnManager.currentVps
    val coinModel = coinManager.coinModel
    /**
     * Starts equal to vpnState, and the replay in init keeps the two equal until the first real
     * change.
     */
    val previousVpnState = MutableStateFlow(VpnStateHolder.state.value)
    val vpnState = MutableStateFlow(VpnStateHolder.state.value)

    val billingState = billingManager.hasPurchases
    val adState = GlobalConfig.adState

    /**
     * With no collector, emitted events are dropped; the buffer holds one event of each kind, so an
     * event emitted before the previous one is taken waits for the collector.
     */
    val events = MutableSharedFlow<Event>(extraBufferCapacity = Event.values().size)

    // Set once connected, so the next disconnect shows the report with an ad
    private var reportPending = false

    enum class Event {
        GoReportAndAd, GoReport, ShowAd,
    }

    init {
        VpnStateHolder.listeners.add(this)
        // If the VPN is already connected, this replay sets reportPending, so a later disconnect
        // still brings GoReportAndAd.
        onVpnStateChanged(VpnStateHolder.state.value)
    }

    override fun onCleared() {
        VpnStateHolder.listeners.remove(this)
    }

    fun onForeground() {
        viewModelScope.launch {
            billingManager.queryPurchase()
        }
    }

    /**
     * For example, CONNECTING emits ShowAd, then CONNECTED sets the flag and emits GoReport, then
     * NOT_CONNECTED emits GoReportAndAd and clears the flag. A second NOT_CONNECTED emits nothing,
     * and a failed tryEmit loses its event.
     */
    override fun onVpnStateChanged(state: VPN.VPNState) {
        previousVpnState.value = vpnState.value
        vpnState.value = state
        when {
            vpnState.value == VPN.VPNState.CONNECTING -> events.tryEmit(Event.ShowAd)

            vpnState.value == VPN.VPNState.CONNECTED -> {
                reportPending = true
                events.tryEmit(Event.GoReport)
            }

            vpnState.value == VPN.VPNState.NOT_CONNECTED -> {
                if (reportPending) {
                    reportPending = false
                    events.tryEmit(Event.GoReportAndAd)
                }
            }

            else -> {}
        }
    }
}
