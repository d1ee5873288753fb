/*
 * Shows an optional header view followed by flattened group and server rows. setNewDiffData turns
 * each group into its own title row followed by its servers, and every position is offset by
 * headerCount. View types are 0 for the header, 1 for a group and 2 for a server.
 * onCreateViewHolder hands out the one header view and inflates a binding for the others, and
 * onBindViewHolder fills each row through that binding. Both setters call notifyDataSetChanged,
 * which rebinds every row.
 */
package com.bratevex.master.ui.servers.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bratevex.master.databinding.ItemServerBinding
import com.bratevex.master.databinding.ItemServerGroupBinding
import com.bratevex.master.manager.VpnManager
import com.bratevex.network.model.Server
import images.loadServerIcon
import utils.applyDelayColor
import utils.setPercentText

/**
 * A server page: the header view (if added), then each group's title followed by its servers, each with its icon,
 * name, usage and latency; the [selectedServer] row is marked and a tap on a row goes to [onServerClick].
 */
class ServersAdapter(private val vpnManager: VpnManager) : RecyclerView.Adapter<ServersAdapter.Holder>() {
    class GroupItem(val servers: MutableList<ServerItem>)

    class ServerItem(val server: Server)

    class Holder(view: View, val binding: ViewBinding?) : RecyclerView.ViewHolder(view)

    @JvmField
    var onServerClick: ((Server) -> Unit)? = null

    var selectedServer: Server? = null

    private var header: View? = null

    // The group items and server items in display order.
    private var rows: List<Any> = emptyList()

    /**
     * This is 0 or 1 and is subtracted from a position to index rows; with a header, position 3
     * reads rows[2].
     */
    private val headerCount get() = if (header == null) 0 else 1

    fun addHeaderView(view: View) {
        header = view
        notifyDataSetChanged()
    }

    fun setNewDiffData(groups: List<GroupItem>) {
        // Groups A with two servers and B with one give rows [A, a1, a2, B, b1].
        rows = groups.flatMap { listOf(it) + it.servers }
        notifyDataSetChanged()
    }

    override fun getItemCount() = headerCount + rows.size

    override fun getItemViewType(position: Int) = when {
        position < headerCount -> 0
        rows[position - headerCount] is GroupItem -> 1
        else -> 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = when (viewType) {
            0 -> return Holder(header!!, null)
            1 -> ItemServerGroupBinding.inflate(inflater, parent, false)
            else -> ItemServerBinding.inflate(inflater, parent, false)
        }
        return Holder(binding.root, binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // For the header position the index is -1, so getOrNull gives null and nothing is bound.
        val row = rows.getOrNull(position - headerCount)
        val binding = holder.binding
        if (row is GroupItem && binding is ItemServerGroupBinding) {
            // A group with no servers yields null here, which shows an empty title.
            binding.title.text = row.servers.firstOrNull()?.server?.group
        } else if (row is ServerItem && binding is ItemServerBinding) {
            val server = row.server
            binding.serverIcon.loadServerIcon(server)
            binding.serverName.text = server.name
            binding.usageText.setPercentText(server.usage)
            binding.latencyText.applyDelayColor(vpnManager.getPing(server.host))
            // Server is a data class, so an equal copy of the selected server is marked too.
            binding.selected.isSelected = server == selectedServer
            binding.root.setOnClickListener { onServerClick?.invoke(server) }
        }
    }
}
