/*
 * Loads and shows ads for the AdAdapter interface. AdmobAdapter turns AdMob's callback loads into
 * one suspending call that resumes with the ad or null, wires each loaded ad's paid events to
 * AdCallbacks.revenueListener, and on show maps AdMob's full-screen callbacks onto the show's
 * AdListener. NativeAdapter fills from the unit id alone and shows by putting a sized TextView
 * into the show's container.
 */
package com.bratevex.ad.adapter

import ads.AdAdapter
import ads.ShowConfig
import adsource.LoadConfig
import adsupport.AdAdapterEvents
import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import com.bratevex.ad.AdCallbacks
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** AdMob's app-open ("open"), interstitial ("int") and rewarded ("reward") ads; "reward_int" is rewardads.RewardAdAdapter. */
class AdmobAdapter(override val adType: String) : AdAdapter<Any> {
    /**
     * Suspends until AdMob calls back; a failed load resumes with null instead of throwing, so
     * callers see it as no fill.
     */
    override suspend fun loadAd(context: Context, loadConfig: LoadConfig): Any? = suspendCancellableCoroutine { cont ->
        val unitId = loadConfig.source.unitId
        val request = AdRequest.Builder().build()
        // Shared by all three callback types: logs the outcome, attaches the paid-event listener
        // to whichever ad filled, and resumes with the ad, or null on failure.
        val done = { ad: Any?, error: LoadAdError? ->
            if (ad == null) AdAdapterEvents.onLoadFailed(this, loadConfig, error.toString()) else AdAdapterEvents.onLoaded(this, loadConfig)
            when (ad) {
                is AppOpenAd -> ad.setOnPaidEventListener(paid(loadConfig, ad.responseInfo))
                is InterstitialAd -> ad.setOnPaidEventListener(paid(loadConfig, ad.responseInfo))
                is RewardedAd -> ad.setOnPaidEventListener(paid(loadConfig, ad.responseInfo))
            }
            cont.resume(ad)
        }
        // Any type other than "open" and "int" loads a rewarded ad, so "reward" and unknown types
        // both go to RewardedAd.
        when (adType) {
            "open" -> AppOpenAd.load(context, unitId, request, object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) = done(ad, null)
                override fun onAdFailedToLoad(error: LoadAdError) = done(null, error)
            })
            "int" -> InterstitialAd.load(context, unitId, request, object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) = done(ad, null)
                override fun onAdFailedToLoad(error: LoadAdError) = done(null, error)
            })
            else -> RewardedAd.load(context, unitId, request, object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) = done(ad, null)
                override fun onAdFailedToLoad(error: LoadAdError) = done(null, error)
            })
        }
    }

    /** Needs an Activity; the listener hears shown, finished (closed, or failed to show) and the reward. */
    override fun showAd(context: Context, ad: Any, showConfig: ShowConfig): Boolean {
        // The full-screen ads show from an Activity; any other context returns false and shows
        // nothing.
        if (context !is Activity) return false
        val listener = AdAdapterEvents.listenerOf(showConfig)
        val callback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() { listener?.onAdShown(adType) }
            // Failing to show and being dismissed both finish the ad; only the success flag tells
            // them apart.
            override fun onAdFailedToShowFullScreenContent(adError: AdError) { listener?.onAdFinished(adType, false) }
            override fun onAdDismissedFullScreenContent() { listener?.onAdFinished(adType, true) }
        }
        // The callback is set before show, so the shown event is not missed.
        when (ad) {
            is AppOpenAd -> ad.apply { setFullScreenContentCallback(callback) }.show(context)
            is InterstitialAd -> ad.apply { setFullScreenContentCallback(callback) }.show(context)
            is RewardedAd -> ad.apply { setFullScreenContentCallback(callback) }.show(context) { listener?.onRewarded(adType) }
        }
        return true
    }

    /** Each paid event goes to the revenue listener with the load it came from. */
    private fun paid(loadConfig: LoadConfig, info: ResponseInfo) =
        OnPaidEventListener { AdCallbacks.revenueListener?.onPaidEvent(loadConfig, info.mediationAdapterClassName, it) }
}

/** Native ads: AdMob's native path is not stood in, so a non-empty unit fills and shows as a plain view reading "Ad". */
class NativeAdapter : AdAdapter<String> {
    override val adType = "native"

    /**
     * A non-empty unit id stands as the ad itself; an empty id gives null, which counts as no
     * fill.
     */
    override suspend fun loadAd(context: Context, loadConfig: LoadConfig) = loadConfig.source.unitId.takeIf { it.isNotEmpty() }

    override fun showAd(context: Context, ad: Any, showConfig: ShowConfig): Boolean {
        val container = showConfig.container ?: return false
        // Converts the size's dp height to pixels, e.g. 100 dp at density 2.0 gives 200 px.
        val height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, showConfig.size.heightDp.toFloat(), context.resources.displayMetrics)
        // Clears the container so a repeated show replaces the view instead of stacking.
        container.removeAllViews()
        container.addView(TextView(context).apply { text = "Ad" }, ViewGroup.LayoutParams.MATCH_PARENT, height.toInt())
        // Only the shown event fires; this adapter never reports finished.
        showConfig.listener?.onAdShown(adType)
        return true
    }
}
