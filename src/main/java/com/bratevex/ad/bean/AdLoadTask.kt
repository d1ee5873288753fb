package com.bratevex.ad.bean

import adconfig.AdLoadResult
import adconfig.resultOrNull
import adpool.AdRegistry
import ads.AdListener
import ads.ShowConfig
import android.app.Activity
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.bratevex.ad.common.AdSize
import kotlin.time.Duration
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.withTimeoutOrNull
import logging.Logger2

/** What AdCallbacks.load returns: a task per place; [ofTypes] keeps to ads of those types. */
class AdLoadHandle(loads: Map<String, Deferred<AdLoadResult<*>?>>) {
    val tasks = loads.map { (place, load) -> AdLoadTask(place, load, this) }
    internal var types: Set<String>? = null

    fun ofTypes(vararg types: String) = apply { this.types = types.toSet() }

    fun firstReady(): AdLoadTask? = tasks.firstOrNull { it.success }

    /** The first ready task; when all finished with none ready, the first task; null after [timeout]. */
    suspend fun await(timeout: Duration): AdLoadTask? = withTimeoutOrNull(timeout) {
        while (firstReady() == null && !tasks.all { it.finished }) {
            select { tasks.filterNot { it.finished }.forEach { it.load.onJoin {} } }
        }
        firstReady() ?: tasks.firstOrNull()
    }
}

/** One place's load: [finished] once it ended, [success] when it has an ad of the handle's types, which [ad] shows. */
class AdLoadTask(val place: String, internal val load: Deferred<AdLoadResult<*>?>, private val handle: AdLoadHandle) {
    val finished get() = load.isCompleted
    val success get() = load.resultOrNull()?.let { handle.types?.contains(it.loader.adType) ?: true } == true
    val ad: LoadedAd? get() = load.resultOrNull()?.takeIf { success }?.let { LoadedAd(place, load, it) }
}

/** What the show block sets: [onFullScreen] runs when the ad ends (closed or failed to show), [rewarded] on the reward. */
class AdShowScope {
    var scene: String? = null
    var onFullScreen: () -> Unit = {}
    var rewarded: () -> Unit = {}
    var container: ViewGroup? = null
    var size = AdSize.Small
}

class LoadedAd(private val place: String, private val load: Deferred<AdLoadResult<*>?>, private val result: AdLoadResult<*>) {
    /** Shows the ad once (false when it was shown already or could not be). */
    fun show(activity: Activity, block: AdShowScope.() -> Unit): Boolean {
        if (!AdRegistry.take(place, load)) return false
        val scope = AdShowScope().apply(block)
        val listener = object : AdListener {
            override fun onAdShown(type: String) = Logger2.log("$type shown at $place, scene ${scope.scene}")
            override fun onAdFinished(type: String, success: Boolean) = scope.onFullScreen()
            override fun onRewarded(type: String) = scope.rewarded()
        }
        return result.loader.showAd(activity, result.ad, ShowConfig(listener, (activity as? LifecycleOwner)?.lifecycle, scope.container, scope.size))
    }
}
