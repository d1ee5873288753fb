package vps

import com.bratevex.network.model.Server

/** The servers of one group, fastest first. */
data class VpsGroup(val group: String, val servers: List<Server>)
