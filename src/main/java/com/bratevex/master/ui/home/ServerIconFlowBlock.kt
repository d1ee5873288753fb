/*
 * Collects server updates into a ServerIconCollector.
 */
package com.bratevex.master.ui.home

import com.bratevex.network.model.Server
import com.bratevex.master.databinding.ContentMainBinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.Dispatchers

class ServerIconFlowBlock(
    private val observed: Flow<Server?>,
    private val activity: HomeActivity,
    private val binding: ContentMainBinding
) {
    
     suspend fun run() {
    observed
        .flowOn(Dispatchers.IO)
        .buffer(Channel.CONFLATED)
        .collect(ServerIconCollector(activity, binding))
}
}
