/*
 * Feeds the pro flag state flow into a ProActionCollector.
 */
package com.bratevex.master.ui.home

import com.bratevex.master.databinding.ContentMainBinding
import kotlinx.coroutines.flow.StateFlow

class ProActionFlowBlock(
    private val observed: StateFlow<Boolean>,
    private val binding: ContentMainBinding,
    private val activity: HomeActivity
) {
    
     suspend fun run() {
    // This never completes on its own, so run suspends until it is cancelled.
    observed
        .collect(ProActionCollector(binding, activity))
}
}
