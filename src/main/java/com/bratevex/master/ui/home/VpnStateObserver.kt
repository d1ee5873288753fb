package com.bratevex.master.ui.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenStateAtLeast
import com.bratevex.vpncore.base.VPN
import kotlinx.coroutines.flow.Flow
import com.bratevex.master.databinding.ContentMainBinding

/**
 * Collects the VPN connection-state [flow] while the lifecycle is at least [minState];
 * below that state the collection is paused.
 *
 * @param minState  [Lifecycle.State] from which the collection runs.
 * @param flow      VPN connection-state flow passed to [collectVpnState].
 * @param activity  Host [HomeActivity] forwarded to [collectVpnState].
 * @param binding   [ContentMainBinding] forwarded to [collectVpnState].
 */
suspend fun <T : VPN.VPNState> LifecycleOwner.observeVpnState(
    minState: Lifecycle.State,
    flow: Flow<T>,
    activity: HomeActivity,
    binding: ContentMainBinding
) {
    // Below minState the collection is paused, not cancelled; collectLatest stays subscribed
    // across pauses and ends when the lifecycle is destroyed.
    lifecycle.whenStateAtLeast(minState) {
        flow.collectVpnState(activity, binding)
    }
}
