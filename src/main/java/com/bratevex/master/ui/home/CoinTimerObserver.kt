/*
 * Runs the coin timer flow block only while the owner's lifecycle is at least minState, and pauses
 * it below that state.
 */
package com.bratevex.master.ui.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenStateAtLeast
import com.bratevex.network.model.CoinModel
import com.bratevex.master.databinding.ContentMainBinding
import kotlinx.coroutines.flow.StateFlow

class CoinTimerObserver(
    private val owner: LifecycleOwner,
    private val minState: Lifecycle.State,
    private val observed: StateFlow<CoinModel?>,
    private val binding: ContentMainBinding,
    private val activity: HomeActivity
) {
    
     suspend fun run() {
    // Destroying the lifecycle cancels the block, which ends the otherwise endless collection.
    owner.lifecycle.whenStateAtLeast(minState) {
    CoinTimerFlowBlock(observed, binding, activity).run()
}
}
}
