package com.bratevex.master.ext

import adpool.AdRegistry
import ads.AdPlacement
import ads.AdRequest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.bratevex.ad.AdCallbacks
import com.bratevex.ad.common.AdSize
import kotlin.coroutines.resume
import kotlin.time.Duration
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import w3.AdOptions

/**
 * Shows the full-screen ad of [type] loaded for [place] (null: for any place holding one), starting a load when there is
 * none. [onClose] runs when the ad closes, or at once when none is shown. Returns whether one was shown.
 */
fun showAd(activity: Activity, place: String?, type: AdPlacement, onClose: (String) -> Unit): Boolean {
    val shown = AdCallbacks.load(AdRequest(activity, place?.let(::listOf) ?: AdRegistry.places, null, true))
        .ofTypes(*type.types).firstReady()?.ad?.show(activity) { onFullScreen = { onClose(place ?: "") } } == true
    if (!shown) onClose(place ?: "")
    return shown
}

/** Loads a native ad for [place] (or a backup place) and puts it into [container] once loaded. */
fun showAd(activity: ComponentActivity, place: String, backupPlaces: Array<String>, container: ViewGroup, size: AdSize, options: AdOptions) =
    loadNativeAd(activity, place, AdPlacement.NATIVE, container, size, options, backupPlaces)

fun loadNativeAd(
    activity: ComponentActivity, place: String, type: AdPlacement, container: ViewGroup, size: AdSize, options: AdOptions,
    backupPlaces: Array<String> = emptyArray(),
) = activity.lifecycleScope.launch {
    AdCallbacks.load(AdRequest(activity, listOf(place), backupPlaces.toList(), true)).ofTypes(*type.types)
        .await(Duration.INFINITE)?.ad?.show(activity) {
            this.container = container
            this.size = size
        }
}

/** Plays the animation from [min] to [max] progress at [speed] (negative: backwards); returns once it has played. */
suspend fun LottieAnimationView.playSegment(min: Float, max: Float, speed: Float) = suspendCancellableCoroutine { cont ->
    addAnimatorListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            removeAnimatorListener(this)
            if (cont.isActive) cont.resume(Unit)
        }
    })
    setMinAndMaxProgress(min, max)
    this.speed = speed
    playAnimation()
}
