package com.bratevex.master.ui.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenStateAtLeast
import com.bratevex.network.model.CoinModel
import kotlinx.coroutines.flow.Flow
import com.bratevex.master.databinding.ContentMainBinding

/**
 * Collects [flow] while the lifecycle is at least [minState]; below that state the collection is paused.
 *
 * @param minState  [Lifecycle.State] from which the collection runs.
 * @param flow      Flow passed to [collectAddTime].
 * @param binding   [ContentMainBinding] forwarded to [collectAddTime].
 */
suspend fun <T : CoinModel?> LifecycleOwner.observeAddTime(
    minState: Lifecycle.State,
    flow: Flow<T>,
    binding: ContentMainBinding
) {
    // Below minState the collection is paused, not cancelled, so it resumes where it stopped; it
    // ends when the lifecycle is destroyed.
    lifecycle.whenStateAtLeast(minState) {
        flow.collectAddTime(binding)
    }
}
