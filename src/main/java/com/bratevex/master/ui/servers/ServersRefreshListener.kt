package com.bratevex.master.ui.servers

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bratevex.master.databinding.FragmentVpsBinding

/** Pull-to-refresh of a server page: fetches the server list again; the fetching flag drives the spinner. */
class ServersRefreshListener(private val fragment: VpsFragment, binding: FragmentVpsBinding) :
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() = fragment.viewModel.refresh()
}
