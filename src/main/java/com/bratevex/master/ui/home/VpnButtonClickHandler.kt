package com.bratevex.master.ui.home

import android.view.View
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.channels.ReceiveChannel
import logging.Logger2

/**
 * Handles the VPN button clicks received from this channel, one after another.
 */
suspend fun ReceiveChannel<View?>.handleVpnClicks(activity: HomeActivity) {
    // Clicks are handled strictly in order: one arriving while the dialog is open waits in the
    // channel. The loop ends when the channel closes.
    for (receivable in this) {
        Firebase.analytics.logEvent("Vpnbutton_click", null)
        if (activity.vpnPresenter.isConnected()) {
            // Connected: ask whether the connection should be cancelled.
            try {
                val clickedCancel = activity.showDisconnectDialog()
                if (clickedCancel) {
                    Firebase.analytics.logEvent("Vpnconnect_cancel", null)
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
