/*
 * Handles the install referrer callback. On an OK response it hands the referrer string to Adjust
 * and marks it as sent in the app's preferences, then closes the client whatever the response was.
 */
package core

import com.adjust.sdk.Adjust
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.bratevex.master.App
import logging.Logger2

/** Hands the install referrer to Adjust once, records that in the app's preferences and closes the connection. */
class ReferrerStateListener(private val client: InstallReferrerClient, private val app: App) : InstallReferrerStateListener {
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            try {
                Adjust.setReferrer(client.installReferrer.installReferrer, app)
                // The flag is set only after setReferrer returns, so an exception leaves it unset.
                app.preferences.adjustHasUploadInstall = true
            } catch (e: Exception) {
                Logger2.error(e)
            }
        }
        // The client is closed on every response code, OK or not.
        client.endConnection()
    }

    override fun onInstallReferrerServiceDisconnected() {}
}
