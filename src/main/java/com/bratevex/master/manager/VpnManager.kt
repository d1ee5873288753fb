/*
 * Keeps the VPN server list and picks a server to connect to. At construction it loads a cached or
 * bundled server model and an OpenVPN profile, and it looks up the device's public IP in the
 * background. fetchVps and startLoopFetch download a new model, ping every host, then call
 * applyVpsModel, which sorts the servers by ping, groups them and fills the regular and premium
 * state flows. currentVps combines the manual choice with the automatic picks, and uploadVpsStatus
 * reports the recorded sessions.
 */
package com.bratevex.master.manager

import android.content.Context
import android.os.Bundle
import app.api.ApiService
import com.bratevex.network.model.CurrentServer
import com.bratevex.network.model.PortsInfo
import com.bratevex.network.model.Server
import com.bratevex.network.model.VpsModel
import com.bratevex.network.model.buildRequestParams
import com.bratevex.network.model.buildVpsStatusParams
import com.bratevex.openvpn.OpenVpn
import com.bratevex.openvpn.VpnProfile
import com.bratevex.openvpn.core.ConfigParser
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.squareup.moshi.Moshi
import app.settings.GlobalConfig
import okhttp3.OkHttpClient
import logging.Logger2 as Logger
import app.support.AppHelper
import core.AppScope
import app.settings.CacheStore
import app.sdk.core.AppUtils
import vpn.VpnStateHolder
import vps.VpsGroup
import java.io.ByteArrayInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStreamReader
import kotlin.math.roundToInt
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class VpnManager(
    private val context: Context,
    private val api: ApiService,
    private val preferences: CacheStore,
    private val moshi: Moshi,
    private val okHttpClient: OkHttpClient
) {
    /**
     * Two instances are equal only when both ip and country match, and hashCode uses the same two
     * fields.
     */
    class IpInfo(
        val ip: String,
        val country: String
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is IpInfo) return false
            if (ip != other.ip) return false
            if (country != other.country) return false
            return true
        }

        override fun hashCode(): Int {
            var result = ip.hashCode()
            result = 31 * result + country.hashCode()
            return result
        }

        override fun toString(): String {
            return "IpInfo(ip=$ip, country=$country)"
        }
    }

    /**
     * Any failure in the lookup is logged and becomes null, so getIp can move on to the other
     * source.
     */
    private suspend fun getIp1(): IpInfo? {
        return try {
            val address = api.fetchIpApi()
            IpInfo(address.ip, address.country)
        } catch (e: Exception) {
            Logger.error(e)
            null
        }
    }

    private suspend fun getIp2(): IpInfo? {
        return try {
            val context = api.fetchIpInfo()
            IpInfo(context.ip, context.country)
        } catch (e: Exception) {
            Logger.error(e)
            null
        }
    }

    /**
     * Takes a copy of the recorded sessions and clears the shared list first. An empty list sends
     * nothing and yields a null success. runCatching turns a thrown error into a failed Result
     * instead of an exception.
     */
    private suspend fun uploadVpsStatus(server: Server, duration: Int) = runCatching {
        val list = VpnStateHolder.sessions.toList()
        VpnStateHolder.sessions.clear()
        if (list.isEmpty()) {
            // 状态列表为空时不上报
            null
        } else {
            // Ping falls back to 0 for an unpinged host and is capped at 1000. Each session maps
            // to a port (-1 if it is not numeric), a status (0 for success, 1 for failure), its
            // upload count and a protocol code: 1 or 2 for OpenVPN depending on featureFlag,
            // otherwise 3.
            val currentServer = CurrentServer(
                duration,
                minOf(pingResults[server.host] ?: 0, 1000),
                list.map { vpnInfo ->
                    PortsInfo(
                        vpnInfo.port.toIntOrNull() ?: -1,
                        if (vpnInfo.success) {
                            0
                        } else {
                            1
                        },
                        vpnInfo.upload.toInt(),
                        when (vpnInfo.protocol) {
                            OpenVpn.PROTOCOL_NAME -> {
                                if (vpnInfo.featureFlag) {
                                    1
                                } else {
                                    2
                                }
                            }

                            else -> {
                                3
                            }
                        }
                    )
                },
                server.ip,
                server.name,
                server.host
            )
            val map = buildVpsStatusParams(context, currentServer)
            // Closes the idle pooled connections so that the report opens a new connection.
            okHttpClient.connectionPool.evictAll()
            api.submitEvent(map)
        }
    }

    /**
     * fastestServer 和 fastestPremiumServer 是从 vps 列表中自动选择的服务器，分别为普通会员和超级会员
     * selectedServer 是手动选择的服务器
     * currentVps 为当前服务器，如果手动选择了，则为 selectedServer
     * 否则根据是否是超级会员，取其中一个
     */
    var selectedServer = MutableStateFlow<Server?>(null)

    val fetching = MutableStateFlow(false)

    val vpsGroups = MutableStateFlow(emptyList<VpsGroup>())

    val premiumVpsGroups = MutableStateFlow(emptyList<VpsGroup>())

    var fastestServer = MutableStateFlow<Server?>(null)

    var fastestPremiumServer = MutableStateFlow<Server?>(null)

    /**
     * A manually selected server always wins. Otherwise preferences.isPremium is read at each
     * emission, but only a change in one of the three flows triggers a new emission.
     */
    val currentVps = combine(
        selectedServer,
        fastestServer,
        fastestPremiumServer
    ) { selectedServer, fastestServer, fastestPremiumServer ->
        selectedServer ?: if (preferences.isPremium) {
            fastestPremiumServer
        } else {
            fastestServer
        }
    }

    /**
     * The new model is cached only after it has been applied. A failed download leaves the current
     * groups and the cache unchanged.
     */
    suspend fun fetchVps() {
        fetching.value = true
        val vpsModel = fetchVpsFromUrls()
        if (vpsModel != null) {
            handleVpsModel(vpsModel)
            preferences.cacheVps = vpsModel
        }
        fetching.value = false
    }

    private suspend fun fetchVpsFromUrls(): VpsModel? {
        try {
            Firebase.analytics.logEvent("Obtain_vps_request", null)
            val response = api.fetchVpsList(buildRequestParams(context))
            // A non-200 code or missing data is thrown here so that it takes the same failure
            // path, with a Obtain_vps_failed event and a null result, as a network error.
            if (response.code != 200 || response.data == null) {
                throw RuntimeException("vps response is error, status = ${response.code}, data is ${response.data}")
            }
            Firebase.analytics.logEvent("Obtain_vps_success", null)
            return response.data
        } catch (e: Exception) {
            val analytics = Firebase.analytics
            val bundle = Bundle()
            bundle.putString("message", e.message ?: "")
            analytics.logEvent("Obtain_vps_failed", bundle)
            Logger.error(e)
            return null
        }
    }

    private fun pickBestServer(groups: List<VpsGroup>): Server? {
        val servers = groups.flatMap { it.servers }
        // preferredHosts is a comma-separated list matched against server names. If no name
        // matches, all servers stay candidates.
        val preferred = AppHelper.preferredHosts?.split(",")
        val candidates = preferred?.let {
            val filtered = servers.filter { server ->
                it.contains(server.name)
            }
            if (filtered.isNotEmpty()) {
                filtered
            } else {
                servers
            }
        } ?: servers
        if (candidates.isEmpty()) {
            return null
        }
        // 999 is what getPing returns for a host with no result, so a minimum of 999 means no
        // candidate has been pinged, and the choice is random.
        val minDelay = candidates.minOf { getPing(it.host) }
        return if (minDelay == 999) {
            candidates.random()
        } else {
            // Picks at random among servers within 25% of the best ping. For example, a minimum of
            // 80 gives the range 80..100, so hosts at 80 and 95 qualify and one at 120 does not.
            // The fastest server is always in range.
            val maxDelay = minDelay * 1.25f
            val range = minDelay..maxDelay.roundToInt()
            candidates.filter {
                getPing(it.host) in range
            }.randomOrNull()
        }
    }

    private suspend fun handleVpsModel(model: VpsModel) {
        val allServers = model.servers + model.premiumServers
        // Waits for the ping job so that the sorting and picking in applyVpsModel see fresh
        // results.
        startPingAll(allServers).join()
        applyVpsModel(model)
    }

    /**
     * groupBy keeps groups in the order they first appear, and keeps each group's servers in their
     * input order, so the ping sorting carries through.
     */
    private fun groupServers(servers: List<Server>) = servers.groupBy {
        it.group
    }.map { (group, vpsList) ->
        VpsGroup(group, vpsList)
    }

    // host -> ping. 单位 ms
    private val pingResults = HashMap<String, Int>()

    /**
     * Starts at construction and tries both lookups in a random order. It yields the first
     * non-null result, or null if both fail.
     */
    var getIp: Deferred<IpInfo?> = AppScope.async {
        listOf(
            ::getIp1,
            ::getIp2
        ).shuffled().firstNotNullOfOrNull {
            it()
        }
    }

    /**
     * Unpinged hosts read as 999. A ping that failed is stored as 1000 by pingServer.
     */
    fun getPing(host: String) = pingResults[host] ?: 999

    /**
     * Fetches at once and then every 30 minutes for as long as AppScope lives. Each call starts a
     * separate loop.
     */
    fun startLoopFetch() {
        AppScope.launch {
            fetchVps()
            while (true) {
                val interval = 30.minutes
                delay(interval)
                fetchVps()
            }
        }
    }

    private fun startPingAll(servers: List<Server>) = AppScope.launch {
        try {
            // While the VPN is active no pings run, and the previous results are kept.
            if (VpnStateHolder.state.value.isActive()) {
                return@launch
            }
            Logger.info("开始ping，一共${servers.size}个服务器")
            val pingResult = servers.map { server ->
                async {
                    pingServer(server.host)
                }
            }.awaitAll()
            Logger.info("ping任务完成，一共ping了${pingResult.size}个服务器")
            // The whole map is replaced only after every ping has finished, so hosts missing from
            // this list lose their old entries.
            pingResults.clear()
            pingResults.putAll(pingResult)
        } catch (e: Exception) {
            Logger.error(e)
        }
    }

    private fun pingServer(host: String): Pair<String, Int> {
        // Three echoes 0.2 seconds apart, each waiting at most one second for a reply.
        val str = "ping -c 3 -i 0.2 -W 1 $host"
        var waitFor = -1
        var exec: Process? = null
        val readText = try {
            // the host is passed to a shell, so only plain host names and addresses are accepted
            if (!host.matches(Regex("[A-Za-z0-9.:-]+"))) {
                throw IllegalArgumentException("invalid host: $host")
            }
            // The command is written to an interactive shell with LD_LIBRARY_PATH set. The
            // following exit line makes the shell finish, so waitFor can return.
            exec = Runtime.getRuntime().exec("sh")
            DataOutputStream(exec.outputStream).use { dataOutputStream ->
                dataOutputStream.write("LD_LIBRARY_PATH=/vendor/lib*:/system/lib* $str".toByteArray())
                dataOutputStream.writeBytes("\n")
                dataOutputStream.flush()

                dataOutputStream.writeBytes("exit\n")
                dataOutputStream.flush()

                waitFor = exec.waitFor()
                // Exit code 0 means replies came back, and stdout is read. Otherwise stderr is
                // read, only to be discarded below.
                val inputStream = if (waitFor == 0) {
                    exec.inputStream
                } else {
                    exec.errorStream
                }
                InputStreamReader(inputStream, Charsets.UTF_8).use {
                    it.readText()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        } finally {
            // Ends the shell and closes all three of its streams.
            exec?.destroy()
        }

        // 1000 is the result for a failed ping or for output that does not match.
        var avg = 1000f
        if (waitFor == 0) {
            // Takes the first of the slash-separated figures in the summary line. For example, "=
            // 12.3/15.0/18.1/2.4 ms" gives 12.3, which rounds to 12.
            val numberReg = "=\\s*([\\d.]+)/([\\d.]+)/([\\d.]+)/.*\\s*ms"
            Regex(numberReg).find(readText)?.groups?.get(1)?.value?.let {
                avg = it.toFloat()
            }
        }

        val result = minOf(avg, 1000f).roundToInt()
        Logger.debug("ping $host, result = $result")
        return host to result
    }

    fun uploadVpsStatusAsync(server: Server): Job {
        return AppScope.launch {
            try {
                // Duration is always 0 here. Any failure, including one carried in the Result, is
                // only printed.
                uploadVpsStatus(server, 0).getOrThrow()
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }

    init {
        // The cached model is preferred over the bundled asset. A model that fails to parse is
        // logged and skipped. At this point the map is usually empty, so the picks are random.
        val model = preferences.cacheVps ?: AppUtils.readAssetDecrypted(
            context,
            "vps.json"
        )?.let { json ->
            try {
                moshi.adapter(VpsModel::class.java).fromJson(json)
            } catch (e: Exception) {
                Logger.error(e)
                null
            }
        }
        model?.let(::applyVpsModel)

        // Parses the cached or bundled config into GlobalConfig.vpnProfile. A read or parse error
        // leaves the profile null, which still overwrites the global. Nothing is set when no
        // config text exists.
        val cert = preferences.cacheCert ?: AppUtils.readAssetDecrypted(
            context,
            "cert"
        )
        cert?.let {
            val stream = ByteArrayInputStream(it.toByteArray())
            val reader = InputStreamReader(stream)
            val cp = ConfigParser()
            var profile: VpnProfile? = null
            try {
                cp.parseConfig(reader)
                reader.close()
                profile = cp.convertProfile()
            } catch (e1: IOException) {
                e1.printStackTrace()
            } catch (e2: ConfigParser.ConfigParseError) {
                e2.printStackTrace()
            }
            GlobalConfig.vpnProfile = profile
        }
    }

    /**
     * Sets the premium flag directly on the model's Server objects, then publishes each list's
     * best pick before its groups. Regular and premium servers are handled separately, each sorted
     * by the current pings.
     */
    private fun applyVpsModel(model: VpsModel) {
        val servers = model.servers.sortedBy {
            getPing(it.host)
        }
        servers.forEach {
            it.premium = false
        }
        groupServers(servers).let { catTreeNodes ->
            this.fastestServer.value = pickBestServer(catTreeNodes)
            this.vpsGroups.value = catTreeNodes
        }

        val premiumServers = model.premiumServers.sortedBy {
            getPing(it.host)
        }
        premiumServers.forEach {
            it.premium = true
        }
        groupServers(premiumServers).let { catTreeNodes ->
            this.fastestPremiumServer.value = pickBestServer(catTreeNodes)
            this.premiumVpsGroups.value = catTreeNodes
        }
    }
}
