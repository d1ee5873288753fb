package com.bratevex.ad

import android.content.Context
import android.os.SystemClock
import android.util.Log
import com.bratevex.master.App
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import ra.e_2
import analytics.AnalyticsHolder
import adsource.AdSource
import adsource.LoadConfig
import adconfig.AdLoadResult
import adconfig.AdUnitItem
import constants.AdPlaces
import adpool.AdProviders

// Lazily creates the shared FirebaseAnalytics instance.
private fun firebaseAnalytics(): FirebaseAnalytics {
    if (AnalyticsHolder.instance == null) {
        synchronized(AnalyticsHolder.lock) {
            // Rechecked under the lock so only one instance is ever created.
            if (AnalyticsHolder.instance == null) {
                val firebaseApp = e_2.b()
                firebaseApp.a()
                AnalyticsHolder.instance = FirebaseAnalytics.getInstance(firebaseApp.a)
            }
        }
    }
    return AnalyticsHolder.instance!!
}

suspend fun AdSource<*>.loadAdWithResult(
    context: Context,
    loadConfig: LoadConfig,
): AdLoadResult<*>? {
    // Request events are only reported while a request listener is registered.
    if (AdCallbacks.requestListener != null) {
        // Excitation places are checked first; "Start" must match exactly.
        if (AdPlaces.EXCITATION_PLACES.contains(loadConfig.place)) {
            firebaseAnalytics().a("Excitation_request", null)
        } else if (loadConfig.place == "Start"){
            firebaseAnalytics().a("Start_request", null)
        }else if (loadConfig.place in "Connect"){
            firebaseAnalytics().a("Connect_request", null)
        }else if (loadConfig.place in "Report"){
            firebaseAnalytics().a("Report_request", null)
        }else if (loadConfig.place in "Home") {
            firebaseAnalytics().a("Home_request", null)
        }
    }
    Log.d("AD_LOAD", "start load, place=${loadConfig.place}, id=${loadConfig.source}")

    // loadAd runs on the main thread; immediate skips a redispatch when already there.
    val filledAd = withContext(Dispatchers.Main.immediate) {
        loadAd(context, loadConfig)
    }

    return if (filledAd != null) {
        Log.d("AD_LOAD", "load success, place=${loadConfig.place}, id=${loadConfig.source}")
        AdLoadResult(
            loader = this,
            ad = filledAd,
            config = loadConfig,
            timestamp = SystemClock.elapsedRealtime()
        )
    }else{
        Log.e("AD_LOAD", "load fail, place=${loadConfig.place}, id=${loadConfig.source}")
        null
    }
}

fun CoroutineScope.loadAdWaterfall(
    context: Context,
    config: AdUnitItem
): Deferred<AdLoadResult<*>?> {
    return async {
        val place = config.place
        // A disabled unit yields null without trying any source.
        if (!config.enabled) return@async null
        // Highest priority first; the sort is stable, so equal priorities keep config order.
        val sortedSources = config.sources.sortedByDescending { it.priority }

        for (source in sortedSources) {
            // Without a registered filter every source may be loaded.
            val adFilter = AdCallbacks.adFilter
            val shouldLoad = if (adFilter != null) {
                // Assumes the filter's owner is App; any other owner throws ClassCastException.
                val app = (adFilter.owner as App)
                !app.preferences.isPremium
            } else {
                true
            }
            if (!shouldLoad) continue

            // Sources whose type has no registered loader are skipped.
            val loader = AdProviders.loaders[source.type] ?: continue

            val result = loader.loadAdWithResult(
                context = context,
                loadConfig = LoadConfig(
                    place = place,
                    source = source
                )
            )

            // The first successful source wins and later sources are never tried; null means every
            // source failed or was skipped.
            if (result != null) {
                return@async result
            }
        }

        return@async null
    }
}
