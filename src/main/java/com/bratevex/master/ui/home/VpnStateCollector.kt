package com.bratevex.master.ui.home

import com.bratevex.vpncore.base.VPN
import kotlinx.coroutines.flow.Flow
import com.bratevex.master.databinding.ContentMainBinding
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the latest [VPN.VPNState] of this flow and hands it to [HomeActivity.onStateChange].
 *
 * @param activity  Host [HomeActivity] forwarded to [HomeActivity.onStateChange].
 * @param binding   [ContentMainBinding] forwarded to [HomeActivity.onStateChange].
 */
suspend fun Flow<VPN.VPNState>.collectVpnState(activity: HomeActivity, binding: ContentMainBinding) {
    // A newer state cancels any onStateChange still running for the previous one, so only the
    // latest state is fully handled.
    collectLatest { state ->
        activity.onStateChange(binding, state)
    }
}
