package com.bratevex.master.ui.home

import com.bratevex.network.model.Server
import com.flashmax.proxy.R
import com.bratevex.master.databinding.ContentMainBinding
import kotlinx.coroutines.flow.FlowCollector
import images.loadServerIcon as setServer

class ServerIconCollector(
    private val activity: HomeActivity,
    private val binding: ContentMainBinding
) : FlowCollector<Server?> {
    
     /**
      * Shows the emitted current server, or the automatic selection while there is none.
      */
     override suspend fun emit(server: Server?) {
    // No server picked yet: show the automatic selection
    if (server == null) {
    binding.serverIcon.setImageResource(R.drawable.ic_faster)
    binding.serverName.setText(R.string.auto)
} else {
    binding.serverIcon.setServer(server)
    binding.serverName.text = server?.name.orEmpty()
}
}
}
