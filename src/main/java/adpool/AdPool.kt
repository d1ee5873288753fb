package adpool

import adconfig.AdLoadResult
import adconfig.AdStep
import adconfig.resultOrNull
import ads.AdAdapter
import android.content.Context
import com.bratevex.ad.adapter.AdmobAdapter
import com.bratevex.ad.adapter.NativeAdapter
import com.bratevex.ad.loadAdWaterfall
import core.AppScope
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Deferred
import rewardads.RewardAdAdapter

/** The adapter of each ad type the config names. */
object AdProviders {
    val loaders: Map<String, AdAdapter<*>> = mapOf(
        "reward_int" to RewardAdAdapter(),
        "reward" to AdmobAdapter("reward"),
        "int" to AdmobAdapter("int"),
        "open" to AdmobAdapter("open"),
        "native" to NativeAdapter(),
    )
}

/** The loads kept by place until their ad is shown. */
object AdRegistry {
    private val loads = ConcurrentHashMap<String, Deferred<AdLoadResult<*>?>>()

    /** The place's load, running or done with an ad not shown yet; null when there is none or it failed. */
    fun find(place: String): Any? = loads[place]?.takeUnless { it.isCompleted && it.resultOrNull() == null }

    internal val places: List<String> get() = loads.keys.toList()

    internal fun put(place: String, load: Deferred<AdLoadResult<*>?>) = loads.put(place, load)

    /** Takes the load out when it is still the place's, so that its ad is shown once. */
    internal fun take(place: String, load: Deferred<AdLoadResult<*>?>) = loads.remove(place, load)
}

object AdLoader {
    /** Loads the step's units in priority order in the app scope; [keep] keeps the load in [AdRegistry]. */
    fun load(context: Context, step: AdStep, keep: Boolean): Deferred<AdLoadResult<*>?> =
        AppScope.loadAdWaterfall(context, step).also { if (keep) AdRegistry.put(step.position, it) }
}
