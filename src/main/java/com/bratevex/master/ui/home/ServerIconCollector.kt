package com.bratevex.master.ui.home

import com.bratevex.network.model.Server
import com.flashmax.proxy.R
import com.bratevex.master.databinding.ContentMainBinding
import kotlinx.coroutines.flow.FlowCollector
import util.setServer

class ServerIconCollector(
    private val activity: HomeActivity,
    private val binding: ContentMainBinding
) : FlowCollector<Server?> {
    
     /**
      * Branches on the view model's current server, not the emitted one; the emitted server is
      * only shown when that is set.
      */
     override suspend fun emit(server: Server?) {
    // No server picked yet: show the automatic selection
    if (activity.viewModel.serverState.server.value == null) {
    binding.serverIcon.setImageResource(R.drawable.ic_faster)
    binding.serverName.setText(R.string.auto)
} else {
    binding.serverIcon.setServer(server)
    binding.serverName.text = server?.name.orEmpty()
}
}
}
