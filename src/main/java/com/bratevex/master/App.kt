/*
 * Sets up process-wide services when the application starts: install analytics, the ad SDK's
 * callbacks, a one-time install-referrer query, activity lifecycle trackers and background
 * fetching. The ad callbacks are lambdas that read the injected managers and the VPN state each
 * time the ad code calls them, not once at setup. A coroutine on the application scope then starts
 * the server and config fetch loops and queries purchases.
 */
package com.bratevex.master

import androidx.appcompat.app.AppCompatDelegate
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.airbnb.lottie.LottieCompositionFactory
import com.android.installreferrer.api.InstallReferrerClient
import com.bratevex.ad.AdCallbacks
import com.bratevex.master.manager.BillingManager
import com.bratevex.master.manager.ConfigManager
import com.bratevex.master.manager.VpnManager
import com.bratevex.vpncore.base.VPN
import com.flashmax.proxy.R
import core.AppScope as ApplicationScope
import app.settings.CacheStore
import common.ForegroundMonitor
import core.ActivityTracker
import core.AppAdHandler
import core.BaseApplication
import core.DefaultUnitIdProvider
import core.ReferrerStateListener
import core.UploadIntervalProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import logging.Logger2
import tracking.ScreenTracker
import vpn.VpnStateHolder
import utils.listOfServices

class App : BaseApplication() {

    companion object {
        const val INITIAL_FLAG = 0

        /**
         * Runs when App is loaded, so dark mode is forced before any activity is created.
         */
        init {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        }
    }

    /**
     * The lateinit fields below must be set before any callback lambda runs, or reading them
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var preferences: CacheStore

    @Inject
    lateinit var configManager: ConfigManager

    @Inject
    lateinit var vpnManager: VpnManager

    @Inject
    lateinit var billingManager: BillingManager

    override fun onCreate() {
        super.onCreate()

        val adjustConfig = AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", AdjustConfig.ENVIRONMENT_PRODUCTION)
        adjustConfig.setLogLevel(LogLevel.WARN)
        Adjust.onCreate(adjustConfig)

        registerActivityLifecycleCallbacks(ActivityTracker())

        AdCallbacks.apply {
            videoRewardDefUnitId = DefaultUnitIdProvider(this@App)

            // runBlocking holds the calling thread until currentVps emits its first value.
            currCountry = {
                runBlocking {
                    vpnManager.currentVps.first()?.country_short ?: ""
                }
            }

            uploadAdValue = { ip, loadConfig, adValue ->
                configManager.uploadAdValue(ip, loadConfig, adValue)
            }

            // Recomputed on every call from the installed services and the current VPN state.
            shouldCollectAdValue = {
                val userHasGmsSvc = applicationContext.listOfServices().let { services ->
                    services.contains("com.google.android.gms") || services.contains("com.google.android.gsf")
                }

                val vpnIsConnected = (VpnStateHolder.state.value == VPN.VPNState.CONNECTED)

                // Only collected on devices without Google services while the VPN is connected
                (!userHasGmsSvc && vpnIsConnected).also {
                    Logger2.log("shouldCollectAdValue() -> $it")
                }
            }

            adStatUploadInterval = UploadIntervalProvider
        }

        // The referrer is queried again on each start until the stored flag says the install was
        // uploaded.
        if (!preferences.adjustHasUploadInstall) {
            val referrerClient = InstallReferrerClient.newBuilder(applicationContext).build()
            referrerClient.startConnection(ReferrerStateListener(referrerClient, this))
        }

        AdCallbacks.appHandler = AppAdHandler(this)

        registerActivityLifecycleCallbacks(ScreenTracker)

        // Starts loading the connect animation before it is first shown; the returned task is not
        // kept.
        LottieCompositionFactory.fromRawRes(this, R.raw.lottie_connect)

        // The calls run in order in one coroutine, so each starts only after the previous one
        // returns.
        ApplicationScope.launch {
            vpnManager.startLoopFetch()
            configManager.startLoopFetch()
            billingManager.queryPurchase()
        }

        // Lifecycle callbacks fire in registration order, so this monitor sees each event after
        // ActivityTracker and ScreenTracker.
        registerActivityLifecycleCallbacks(ForegroundMonitor.callbacks)
    }
}
