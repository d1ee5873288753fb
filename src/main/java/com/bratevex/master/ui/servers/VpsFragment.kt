/*
 * Shows grouped VPN servers in a list, with a header row for one chosen server, and the boolean
 * "isPro" argument picks which lists it uses: favorites and the recent server, or all servers and
 * the selected server. initView builds the adapter and the click handling, then starts four
 * coroutines on the view's lifecycle. These drive the refresh spinner, the header row, the list
 * data and the highlighted current server. Choosing a server writes it to the activity-scoped view
 * model and closes the activity with RESULT_OK; while connected, a reconnect dialog comes first.
 */
package com.bratevex.master.ui.servers

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.viewbinding.ViewBinding
import com.bratevex.master.common.VpnPresenter
import com.bratevex.master.databinding.FragmentVpsBinding
import com.bratevex.master.databinding.LayoutBestServerBinding
import com.bratevex.master.manager.CoinManager
import com.bratevex.master.manager.VpnManager
import com.bratevex.master.ui.servers.adapter.ServersAdapter
import com.bratevex.master.ui.subscribe.SubscribeActivity
import com.bratevex.network.model.Server
import com.flashmax.proxy.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import utils.applyDelayColor
import utils.setPercentText
import images.loadServerIcon
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import serverui.BestServerClickListener
import serverui.HiltVpsFragment
import serverui.NoOpDialogClickListener
import serverui.ServerConfirmListener
import app.settings.CacheStore

@AndroidEntryPoint
class VpsFragment : HiltVpsFragment<FragmentVpsBinding>() {

    @Inject
    lateinit var preferences: CacheStore

    //Manager
    @Inject
    lateinit var vpnManager: VpnManager

    @Inject
    lateinit var coinManager: CoinManager

    @Inject
    lateinit var vpnPresenter: VpnPresenter

    /**
     * Read from the arguments on every access; missing arguments or a missing key give false,
     * which selects the non-pro lists.
     */
    private val isPro
        get() = arguments?.getBoolean("isPro") ?: false

    /**
     * Scoped to the activity, so the server stored by finishWithServer is seen by any other user
     * of ServersViewModel in the same activity.
     */
    val viewModel: ServersViewModel by activityViewModels()

    override val viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> FragmentVpsBinding =
        FragmentVpsBinding::inflate

    override fun initView(viewBinding: ViewBinding) {
        // The cast smart-casts the parameter for the rest of the method; any other binding type
        // throws ClassCastException here.
        viewBinding as FragmentVpsBinding

        // Both the list source and the header source are chosen once, when the view is set up; a
        // later change to the argument does not swap them.
        val serverList =
            if (isPro) viewModel.favoriteList else viewModel.serverList
        val selectedServer = if (isPro) viewModel.recentServer else viewModel.selectedServer

        viewBinding.swipeRefresh.setOnRefreshListener(ServersRefreshListener(this, viewBinding))

        // attachToParent is false because the adapter attaches this root itself as a header view.
        val selectedViewBinding =
            LayoutBestServerBinding.inflate(layoutInflater, viewBinding.servers, false)
        selectedViewBinding.bestServer.content.visibility = View.INVISIBLE

        // Shared by every branch of onServerClick: when the presenter reports a connection, the
        // choice waits on the dialog; otherwise the activity finishes at once.
        val itemClickListener: (Server) -> Unit = { server ->
            if (vpnPresenter.isConnected()) {
                MaterialAlertDialogBuilder(requireContext())
                    .setCancelable(false)
                    .setTitle(R.string.reconnect)
                    .setMessage(R.string.reconnect_info)
                    .setPositiveButton(R.string.reconnect, ServerConfirmListener(this, server))
                    .setNegativeButton(R.string.cancel, NoOpDialogClickListener.INSTANCE)
                    .show()
            } else {
                finishWithServer(server)
            }
        }

        val serversAdapter = ServersAdapter(vpnManager = vpnManager).apply {
            addHeaderView(selectedViewBinding.root)

            onServerClick = { server ->
                if (isPro) {
                    if (!preferences.isPremium) {
                        // A pro-list click by a non-premium user with a coin count at or below
                        // DEFAULT_FLAG (for example 0) opens the subscription screen, and no
                        // server is chosen; a count of 1 or more goes on as a normal click.
                        if (coinManager.coinState.value.coin <= DEFAULT_FLAG){
                            SubscribeActivity.start(requireActivity(), "VIPServerPage")
                        } else {
                            itemClickListener(server)
                        }
                    } else {
                        itemClickListener(server)
                    }
                } else {
                    itemClickListener(server)
                }
            }
        }

        selectedViewBinding.root.setOnClickListener(
            BestServerClickListener(
                selectedServer,
                serversAdapter
            )
        )

        viewBinding.servers.run {
            adapter = serversAdapter
            // With change animations off, the full rebind at every current-server update does not
            // cross-fade every row.
            itemAnimator = DefaultItemAnimator().apply { supportsChangeAnimations = false }
        }

        val connected = viewModel.connected
        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                // The block runs only while the view is at least STARTED and is paused below that;
                // the view's scope ends the collection when the view is destroyed.
                owner.lifecycle.whenStateAtLeast(Lifecycle.State.STARTED) {
                    connected.collect { viewBinding.swipeRefresh.isRefreshing = it }
                }
            }
        }

        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                owner.lifecycle.whenStateAtLeast(Lifecycle.State.STARTED) {
                    // collectLatest cancels the work for an older server if a newer one arrives
                    // while currentVps or the ping is still awaited.
                    selectedServer.collectLatest { server ->
                        val bestServerBinding = selectedViewBinding.bestServer
                        if (server == null) {
                            // GONE hides the whole header row, so it takes no space while there is
                            // no server.
                            bestServerBinding.root.visibility = View.GONE
                        } else {
                            // The current VPN server is only awaited when a server is selected
                            val isSelected = selectedServer.value != null &&
                                vpnManager.currentVps.first().let { selectedServer.value == it }
                            bestServerBinding.selected.isSelected = isSelected
                            bestServerBinding.serverIcon.loadServerIcon(server)
                            bestServerBinding.serverName.text = server.name
                            bestServerBinding.usageText.setPercentText(server.usage)
                            val latency = vpnManager.getPing(server.host)
                            bestServerBinding.latencyText.applyDelayColor(latency)
                            bestServerBinding.root.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                owner.lifecycle.whenStateAtLeast(Lifecycle.State.STARTED) {
                    // Each emission rebuilds all group and server items and passes them to
                    // setNewDiffData; each group gets a new mutable list of items.
                    serverList.collectLatest { servers ->
                        serversAdapter.setNewDiffData(
                            servers.map { group ->
                                ServersAdapter.GroupItem(group.servers.map { server ->
                                    ServersAdapter.ServerItem(server)
                                }.toMutableList())
                            }
                        )
                    }
                }
            }
        }

        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                owner.lifecycle.whenStateAtLeast(Lifecycle.State.STARTED) {
                    // Each emitted current server replaces the adapter's highlight and rebinds
                    // every row, which is why change animations are turned off above.
                    vpnManager.currentVps.collect {
                        serversAdapter.selectedServer = it
                        serversAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    companion object{
        /**
         * Coin threshold for pro servers: a balance at or below this value counts as having no
         * coins.
         */
        const val DEFAULT_FLAG = 0
        const val classInitMarker = 0

        @JvmStatic
        fun VpsFragment.finishWithServer(server: Server) {
            viewModel.selectedServer.value = server
            activity?.run {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }
}
