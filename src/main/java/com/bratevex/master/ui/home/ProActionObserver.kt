/*
 * Runs the pro action flow block while the owner's lifecycle is at least minState, and pauses it
 * whenever the state drops below.
 */
package com.bratevex.master.ui.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenStateAtLeast
import com.bratevex.master.databinding.ContentMainBinding
import kotlinx.coroutines.flow.StateFlow

class ProActionObserver(
    private val owner: LifecycleOwner,
    private val minState: Lifecycle.State,
    private val observed: StateFlow<Boolean>,
    private val binding: ContentMainBinding,
    private val activity: HomeActivity
) {
    
     suspend fun run() {
    // Destroying the lifecycle cancels the block and the collection inside it.
    owner.lifecycle.whenStateAtLeast(minState) {
    ProActionFlowBlock(observed, binding, activity).run()
}
}
}
