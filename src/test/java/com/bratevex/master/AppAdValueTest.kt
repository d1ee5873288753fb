/*
 * Checks when App uploads an ad's paid value, with Robolectric creating App against
 * BackendStandIn. One rewarded placement is loaded and shown three times under changing
 * conditions, and only the show made while VpnStateHolder reports CONNECTED and the
 * com.google.android.gms package is absent is uploaded and reaches the backend. The backend is
 * pointed at before App is created, because App's API and loops read the addresses when it starts.
 */
package com.bratevex.master

import ads.AdRequest
import android.app.Activity
import android.content.pm.PackageInfo
import android.os.Looper
import app.api.newMoshi
import backend.BackendStandIn
import com.bratevex.ad.AdCallbacks
import com.bratevex.vpncore.base.VPN
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import vpn.VpnStateHolder

/** The app as Android starts it (App, its component and hooks) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AppAdValueTest {
    companion object {
        private val backend = BackendStandIn(0)

        // Runs before Robolectric creates App, so App's API and loops go to the stand-in.
        @BeforeClass
        @JvmStatic
        fun pointSettings() = backend.pointSettingsHere()

        @AfterClass
        @JvmStatic
        fun stop() = backend.close()
    }

    private val app = RuntimeEnvironment.getApplication() as App
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Polls for up to 10 s, idling the main looper each round so that main-thread callbacks can
     * run; on timeout it returns without failing and leaves the next assertion to fail.
     */
    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    // Loads and shows a rewarded ad; the AdMob stand-in pays 1000 micros when it shows.
    private fun showRewardedAd() {
        val handle = AdCallbacks.load(AdRequest(activity, listOf("Excitation1"), null, true))
        until { handle.tasks.all { it.finished } }
        assertTrue(handle.firstReady()!!.ad!!.show(activity) {})
    }

    @Test
    fun paidEventIsUploadedOnlyWhileConnectedWithoutGoogleServices() {
        var uploads = 0
        val upload = AdCallbacks.uploadAdValue
        // Wraps App's own uploader, so the count goes up and the real upload still reaches the
        // backend.
        AdCallbacks.uploadAdValue = { ip, loadConfig, adValue -> uploads++; upload(ip, loadConfig, adValue) }
        showRewardedAd()
        // Not connected yet, so nothing is uploaded.
        assertEquals(0, uploads)
        VpnStateHolder.update(VPN.VPNState.CONNECTED)
        // Connected, but with the package installed there is still no upload.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.google.android.gms" })
        showRewardedAd()
        assertEquals(0, uploads)
        shadowOf(app.packageManager).deletePackage("com.google.android.gms")
        showRewardedAd()
        assertEquals(1, uploads)
        // The upload is sent asynchronously, so this waits for the backend to receive it before
        // the state is reset.
        until { backend.adValues.isNotEmpty() }
        // VpnStateHolder is process-wide, so it goes back to IDLE for later tests.
        VpnStateHolder.update(VPN.VPNState.IDLE)

        // Moshi reads JSON numbers as Double, hence 1000.0.
        val posted = newMoshi().adapter(Map::class.java).fromJson(backend.adValues.single())!!["dataLists"] as List<*>
        assertEquals(1000.0, (posted.single() as Map<*, *>)["valueMicros"])
    }
}
