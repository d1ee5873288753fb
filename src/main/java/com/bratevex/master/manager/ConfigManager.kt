/*
 * Loads the remote app configuration and pushes its values into the global settings and the ad
 * step store. It also reports fetch results and ad revenue. On construction it applies the cached
 * config, or the bundled asset when nothing is cached, so settings are filled before any network
 * call. fetchConfig requests the server config; on code 200 with data it applies and caches it,
 * and it records every outcome through logFetchResult and analytics events. startLoopFetch repeats
 * the fetch on an interval read from the last applied config, and uploadAdValue sends one paid-ad
 * value report in the background.
 */
package com.bratevex.master.manager

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager

import adconfig.AdStep
import adconfig.AdUnit

import adsource.LoadConfig

import com.google.android.gms.ads.AdValue

import ads.AdStepStore

import com.bratevex.network.model.AdCfg
import com.bratevex.network.model.AdValueModel
import com.bratevex.network.model.ConfigModel
import com.bratevex.network.model.newCommonRequest
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.squareup.moshi.Moshi

import app.settings.GlobalConfig as AppConfig
import app.settings.CacheStore as AppPreferences
import core.AppScope

import okhttp3.OkHttpClient

import java.net.NetworkInterface
import java.util.Collections

import kotlin.math.max
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import logging.Logger2 as Logger

import app.api.ApiService
import app.support.AppHelper

import app.sdk.core.AppUtils.readAssetDecrypted as readAssetText

import vpn.VpnStateHolder

class ConfigManager(
    private val context: Context,
    private val api: ApiService,
    private val preferences: AppPreferences,
    private val moshi: Moshi,
    private val okHttpClient: OkHttpClient
) {
    /**
     * True while fetchConfig runs. It is cleared after the outer catch, so a failed request also
     * resets it.
     */
    val loading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Used only as the action label passed to logFetchResult; the request itself is chosen by
     * api.fetchConfig.
     */
    private val configPath = "/config"

    init {
        // cached config first, bundled asset as fallback
        val model = preferences.cacheConfig ?: readAssetText(context, "cfg.json")?.let {
            // A parse failure gives null, so nothing is applied and the AppConfig values stay as
            // they were.
            try {
                moshi.adapter(ConfigModel::class.java).fromJson(it)
            } catch (e: Exception) {
                Logger.error(e)
                null
            }
        }

        // Applied without writing to the cache, because the value already came from the cache or
        // the asset.
        model?.let { applyConfig(it) }
    }

    /**
     * Resolved again on each access instead of being stored.
     */
    private val analytics: FirebaseAnalytics
        get() = Firebase.analytics

    suspend fun fetchConfig() {
        loading.value = true

        try {
            // Log request init
            analytics.logEvent("Obtain_set_request", null)

            // A transport failure is logged here with a null code and then rethrown. The outer
            // catch then also sends Obtain_set_failed, so one failure produces both events.
            val reqBody = try {
                val reqJson = newCommonRequest(context)
                api.fetchConfig(reqJson)
            } catch (e: Exception) {
                logFetchResult(configPath, false, null, e)
                throw e
            }

            val configModel = reqBody.data

            // success
            if (reqBody.code == 200 && configModel != null) {
                logFetchResult(configPath, true, reqBody.code, null)
                analytics.logEvent("Obtain_set_success", null)

                // Applied before caching. If applyConfig throws, the cache keeps the old config
                // and the outer catch logs a failure.
                applyConfig(configModel)
                preferences.cacheConfig = configModel
            }
            // fail
            else {
                logFetchResult(configPath, false, reqBody.code, null)

                val bundle = Bundle().apply {
                    // The whole response object is written as a string, code included.
                    putString("message", "data = $reqBody")
                }
                analytics.logEvent("Obtain_set_failed", bundle)
            }
        } catch (e: Exception) {
            // fail
            analytics.logEvent("Obtain_set_failed", Bundle().apply {
                putString("message", e.message ?: "")
            })
            Logger.error(e)
        }

        loading.value = false
    }

    /**
     * Overwrites the global settings wholesale. Nullable fields get defaults here: observerEnabled
     * becomes true, dynamicQuickDistribute becomes -1 and homeReshowAdLimit becomes 0. The other
     * fields, including nulls, are assigned as they are.
     */
    fun applyConfig(config: ConfigModel) {
        AppConfig.connectModes = config.connectModes
        AppConfig.sdkInitDelay = config.sdkInitDelay
        AppConfig.isConsentEnabled = config.consentEnabled
        AppConfig.isWaterfallEnabled = config.waterfallEnabled
        AppConfig.urlDomain = config.urlDomain

        AppConfig.isObserverEnabled.value = config.observerEnabled ?: true

        AppConfig.dynamicQuickDistribute = config.dynamicQuickDistribute ?: -1

        // The values the screens and the session limit read; no cap and no limit when absent.
        AppConfig.adState.value = config.adState
        AppConfig.adWaitSeconds = config.adWaitSeconds
        AppConfig.homeReshowAdLimit = config.homeReshowAdLimit ?: 0
        AppConfig.freeTimeMinutes = config.freeTimeMinutes
        AppHelper.preferredHosts = config.preferredHosts

        // The new steps are built before the store is cleared, so an exception while mapping
        // leaves the old steps in place.
        val steps = config.adConfigs.map { cfg: AdCfg ->
            AdStep(cfg.position, cfg.enabled, cfg.sources.map { source -> source.let { AdUnit(it.unitId, it.type, it.priority) } })
        }
        // Clear then addAll replaces the whole list, never merging with earlier steps.
        AdStepStore.steps.clear()
        AdStepStore.steps.addAll(steps)
    }

    /**
     * Sends one REQUEST_API_RESULT event. All values are strings except useVpn, which is a long.
     * Operator, country and interface lookups fall back to empty or false when they throw.
     */
    fun logFetchResult(path: String, isSuccess: Boolean, code: Int?, cause: Exception?) {
        val analytics = Firebase.analytics
        val bundle = Bundle().apply {
            putString("msg", cause?.message ?: "")
            putString("status", if (isSuccess) "success" else "fail")
            putString("code", code?.toString() ?: "null")
            putString("action", path)

            // network operator code, falling back to the SIM operator
            val plmn: String = try {
                val telMan = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                // If both the network operator and the SIM operator are empty, an empty string is
                // sent.
                var plmn: String = telMan.networkOperator
                if (plmn.isEmpty()) {
                    plmn = telMan.simOperator
                }
                plmn
            } catch (e: Throwable) {
                e.printStackTrace()
                ""
            }
            putString("plmn", plmn)

            val simCode: String = try {
                (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simCountryIso
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            putString("simCode", simCode)

            // 1 = wifi, 2..5 = mobile generation (2G..5G), null = unknown
            val networkInfo = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
            // Example: a mobile subtype of 13 gives 4 and is sent as "4"; Wi-Fi is sent as "1"; no
            // active network or an unlisted subtype is sent as "null".
            val networkType: Int? = when {
                networkInfo == null -> null
                networkInfo.type == ConnectivityManager.TYPE_WIFI -> 1
                networkInfo.type == ConnectivityManager.TYPE_MOBILE -> when (networkInfo.subtype) {
                    1, 2, 4, 7, 11, 16 -> 2
                    3, 5, 6, 8, 9, 10, 12, 14, 15, 17 -> 3
                    13, 18 -> 4
                    20 -> 5
                    else -> null
                }
                else -> null
            }
            putString("wifi", networkType?.toString() ?: "null")
            putString("device", Build.DEVICE)

            // a VPN is assumed when an active tun/ppp interface exists
            var useVpn = false
            try {
                for (ni in Collections.list(NetworkInterface.getNetworkInterfaces())) {
                    // Only interfaces that are up and have at least one address are checked. The
                    // first tun or ppp match ends the loop.
                    if (ni.isUp && ni.interfaceAddresses.size != 0) {
                        if (ni.name.startsWith("tun") || ni.name.startsWith("ppp")) {
                            useVpn = true
                            break
                        }
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            putLong("useVpn", if (useVpn) 1L else 0L)
            putString("vpnState", VpnStateHolder.state.value.name)
        }
        analytics.logEvent("REQUEST_API_RESULT", bundle)
    }

    /**
     * Each call launches another endless loop in AppScope, so calling it twice runs two loops. The
     * first fetch happens at once.
     */
    fun startLoopFetch() {
        AppScope.scope.launch {
            while (true) {
                // fetchConfig catches its own exceptions, so a failed fetch does not end the loop.
                fetchConfig()
                // interval in minutes, never below 5
                delay(loopInterval)
            }
        }
    }

    /**
     * Read again before each wait from AppConfig.sdkInitDelay, so a newly applied config changes
     * the next delay. Examples: null gives 60 minutes, 3 gives 5 minutes, 30 gives 30 minutes.
     */
    val loopInterval: Duration
        get() = max(AppConfig.sdkInitDelay ?: 60, 5).toDuration(DurationUnit.MINUTES)

    /**
     * Returns at once, and the request is built and sent in AppScope. Errors are logged and
     * dropped with no retry.
     */
    fun uploadAdValue(ip: String, loadConfig: LoadConfig, googleAdValue: AdValue) {
        Logger.log("uploadAdValue($ip, $loadConfig, $googleAdValue)")
        AppScope.scope.launch {
            val reqJson = newCommonRequest(context) {
                val currencyCode = googleAdValue.currencyCode
                val valueMicros = googleAdValue.valueMicros
                val precisionType = googleAdValue.precisionType
                // A one-element list that carries the fixed network label "admob" plus the unit id
                // and type from loadConfig.source.
                put("dataLists", listOf(AdValueModel(ip,
                    loadConfig.source.unitId,
                    currencyCode,
                    valueMicros,
                    precisionType,
                    "admob",
                    loadConfig.source.type
                )))
            }

            try {
                // Drops every pooled connection before the report, so the request opens a fresh
                // connection.
                okHttpClient.connectionPool.evictAll()

                api.reportAdValues(
                    reqJson
                )
            } catch (e: Exception) {
                Logger.error(e)
            }
        }
    }
}
