/*
 * Loads ads for a placement using a waterfall. loadAdWaterfall returns a Deferred that tries the
 * step's units in descending priority and stops at the first one whose loadAdWithResult returns
 * non-null. loadAdWithResult reports a request event for the place's category, runs the provider
 * load on the main dispatcher and wraps any filled ad with its loader, config and load time.
 * AdCallbacks is read on every call and every attempt, so changes to its listener or app handler
 * take effect mid-waterfall.
 */
package com.bratevex.ad

import android.content.Context
import android.os.SystemClock
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import ads.AdAdapter
import adsource.LoadConfig
import adconfig.AdLoadResult
import adconfig.AdStep
import constants.AdPlaces
import adpool.AdProviders

// Lazily creates the shared FirebaseAnalytics instance.
private fun firebaseAnalytics(): FirebaseAnalytics = Firebase.analytics

suspend fun AdAdapter<*>.loadAdWithResult(
    context: Context,
    loadConfig: LoadConfig,
): AdLoadResult<*>? {
    // Request events are only reported while a request listener is registered.
    if (AdCallbacks.requestListener != null) {
        // Checks run in order and the first match wins, so a place containing both "Connect" and
        // "Home" logs only Connect_request. A place matching none logs nothing.
        if (AdPlaces.EXCITATION_PLACES.contains(loadConfig.place)) {
            firebaseAnalytics().logEvent("Excitation_request", null)
        } else if (loadConfig.place == "Start"){
            firebaseAnalytics().logEvent("Start_request", null)
        }else if ("Connect" in loadConfig.place){
            firebaseAnalytics().logEvent("Connect_request", null)
        }else if ("Report" in loadConfig.place){
            firebaseAnalytics().logEvent("Report_request", null)
        }else if ("Home" in loadConfig.place) {
            firebaseAnalytics().logEvent("Home_request", null)
        }
    }
    Log.d("AD_LOAD", "start load, place=${loadConfig.place}, id=${loadConfig.source}")

    // Main.immediate runs the load at once when the caller is already on the main thread, with no
    // extra dispatch.
    val filledAd = withContext(Dispatchers.Main.immediate) {
        loadAd(context, loadConfig)
    }

    return if (filledAd != null) {
        Log.d("AD_LOAD", "load success, place=${loadConfig.place}, id=${loadConfig.source}")
        // elapsedRealtime is monotonic, so later age checks on this timestamp are unaffected by
        // wall-clock changes.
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
    config: AdStep
): Deferred<AdLoadResult<*>?> {
    return async {
        val place = config.position
        // A disabled step resolves to null without trying any unit.
        if (!config.enabled) return@async null
        // The sort is stable, so units with equal priority keep their configured order.
        val sortedSources = config.units.sortedByDescending { it.priority }

        for (source in sortedSources) {
            // Without a registered filter every source may be loaded.
            val adFilter = AdCallbacks.appHandler
            // For a premium user every unit is skipped, so the result is null.
            val shouldLoad = if (adFilter != null) {
                val app = adFilter
                !app.preferences.isPremium
            } else {
                true
            }
            if (!shouldLoad) continue

            // Units whose type has no registered loader are skipped.
            val loader = AdProviders.loaders[source.type] ?: continue

            val result = loader.loadAdWithResult(
                context = context,
                loadConfig = LoadConfig(
                    place = place,
                    source = source
                )
            )

            // Remaining lower-priority units are never tried once one fills.
            if (result != null) {
                return@async result
            }
        }

        return@async null
    }
}
