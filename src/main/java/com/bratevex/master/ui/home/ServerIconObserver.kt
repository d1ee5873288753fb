/*
 * Runs the server icon flow block only while the owner's lifecycle is at least minState, and
 * pauses the block below that state.
 */
package com.bratevex.master.ui.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenStateAtLeast
import com.bratevex.network.model.Server
import com.bratevex.master.databinding.ContentMainBinding
import kotlinx.coroutines.flow.Flow

class ServerIconObserver(
    private val owner: LifecycleOwner,
    private val minState: Lifecycle.State,
    private val observed: Flow<Server?>,
    private val activity: HomeActivity,
    private val binding: ContentMainBinding
) {
    
     suspend fun run() {
    // Destroying the lifecycle cancels the block and its collection.
    owner.lifecycle.whenStateAtLeast(minState) {
    ServerIconFlowBlock(observed, activity, binding).run()
}
}
}
