package com.bratevex.master.ui.home

import android.view.View
import core.AnalyticsEntry
import kotlinx.coroutines.channels.ReceiveChannel
import analytics.AnalyticsHolder
import logging.Logger2

/**
 * Handles the VPN button clicks received from this channel, one after another.
 */
suspend fun ReceiveChannel<View?>.handleVpnClicks(activity: HomeActivity) {
    // Clicks are handled strictly in order: one arriving while the dialog is open waits in the
    // channel. The loop ends when the channel closes.
    for (receivable in this) {
        AnalyticsHolder.of(AnalyticsEntry.INSTANCE).logEvent("Vpnbutton_click", null)
        if (activity.vpnPresenter.isConnected()) {
            // Connected: ask whether the connection should be cancelled.
            try {
                val clickedCancel = HomeActivity.showDisconnectDialog(activity)
                if (clickedCancel) {
                    AnalyticsHolder.of(AnalyticsEntry.INSTANCE).logEvent("Vpnconnect_cancel", null)
                    activity.vpnPresenter.disconnect()
                }
            } catch (e: Exception) {
                Logger2.error(e)
            }
        } else {
            // Not connected: start connecting.
            activity.vpnPresenter.connect(activity)
        }
    }
}
