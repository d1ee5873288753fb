package adconfig

import ads.AdAdapter
import adsource.LoadConfig
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi

/** A loaded ad, the adapter that loaded (and shows) it, the load it answers and when (elapsed realtime). */
data class AdLoadResult<T : Any>(val loader: AdAdapter<T>, val ad: T, val config: LoadConfig, val timestamp: Long)

/** The ad of a finished load; null while it runs, or when it failed. */
@OptIn(ExperimentalCoroutinesApi::class)
internal fun Deferred<AdLoadResult<*>?>.resultOrNull(): AdLoadResult<*>? =
    if (isCompleted) runCatching { getCompleted() }.getOrNull() else null
