package com.bratevex.ad

import adconfig.AdLoadResult
import adconfig.AdStep
import adconfig.AdUnit
import adrevenue.RevenueListener
import ads.AdRequest
import ads.AdStepStore
import adsource.LoadConfig
import app.settings.CacheStore
import com.bratevex.ad.bean.AdLoadHandle
import com.bratevex.master.manager.VpnManager
import com.google.android.gms.ads.AdValue
import constants.AdPlaces
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi

/** What the ad module reads of the app: its preferences (ad-free = isPremium) and VpnManager's public IP look-up. */
interface AdAppHandler {
    val preferences: CacheStore
    val getIp: Deferred<VpnManager.IpInfo?>
}

/** The ad module: the hooks the app sets, and [load]. */
object AdCallbacks {
    /** The rewarded unit an excitation place loads when the config has no step for it. */
    @JvmField
    var videoRewardDefUnitId: () -> String = { "" }

    /** The current VPN server's country: paid events are tracked under it. */
    @JvmField
    var currCountry: () -> String = { "" }

    @JvmField
    var uploadAdValue: (ip: String, loadConfig: LoadConfig, adValue: AdValue) -> Unit = { _, _, _ -> }

    /** Asked at each paid event (and at each rewarded load, for tracking): whether ad values are collected. */
    @JvmField
    var shouldCollectAdValue: () -> Boolean = { false }

    /** Set by the app; nothing in the module paces uploads by it (each paid event is uploaded as it comes). */
    @JvmField
    var adStatUploadInterval: () -> Long = { 0L }

    /** Null: no ad-free check, no public IP. */
    @JvmField
    var appHandler: AdAppHandler? = null

    /** Only tested for null: while set, loads log their "<Place>_request" events. */
    @JvmField
    var requestListener: Any? = null

    @JvmField
    var revenueListener: RevenueListener? = RevenueListener { loadConfig, _, adValue ->
        if (shouldCollectAdValue()) uploadAdValue(publicIp(), loadConfig, adValue)
    }

    /** The public IP that VpnManager looked up, once it has; else "". */
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun publicIp(): String =
        appHandler?.getIp?.takeIf { it.isCompleted }?.let { runCatching { it.getCompleted() }.getOrNull() }?.ip ?: ""

    /** Starts (or joins) the load of each place of [request], then of each backup place; returns their tasks at once. */
    @JvmStatic
    fun load(request: AdRequest): AdLoadHandle =
        AdLoadHandle(((request.places ?: emptyList()) + (request.backupPlaces ?: emptyList())).distinct().associateWith { fill(request, it) })

    // The pool: the place's kept load, else a new load of the place's config step.
    @Suppress("UNCHECKED_CAST")
    private fun fill(request: AdRequest, place: String): Deferred<AdLoadResult<*>?> =
        (RegisteredAdFinder(place) ?: stepOf(place)?.takeIf { request.fill }?.let(AdStepLoader(request.context))
            ?: CompletableDeferred<AdLoadResult<*>?>(null)) as Deferred<AdLoadResult<*>?>

    private fun stepOf(place: String): AdStep? = AdStepStore.steps.find { it.position == place }
        ?: if (place in AdPlaces.EXCITATION_PLACES) AdStep(place, true, listOf(AdUnit(videoRewardDefUnitId(), "reward", 0))) else null
}
