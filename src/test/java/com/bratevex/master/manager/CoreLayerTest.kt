/*
 * Exercises the data layer (ConfigManager, VpnManager, CoinManager and CacheStore) against
 * BackendStandIn, reached with the app's own Moshi, OkHttp client and API service. Each test gets
 * a fresh backend, pointed at with pointSettingsHere, and a CacheStore over the default MMKV.
 * Several checks read GlobalConfig, AppHelper, AdStepStore and VpnStateHolder, which are
 * process-wide, so a test sets or clears what it relies on.
 */
package com.bratevex.master.manager

import adconfig.AdUnit
import ads.AdStepStore
import adsource.LoadConfig
import android.app.Application
import app.api.newApiService
import app.api.newMoshi
import app.api.newOkHttpClient
import app.settings.CacheStore
import app.settings.GlobalConfig
import app.support.AppHelper
import backend.BackendStandIn
import com.bratevex.network.model.CoinModel
import com.bratevex.network.model.ConfigModel
import com.bratevex.network.model.Server
import com.bratevex.network.model.VpsModel
import com.bratevex.openvpn.OpenVpn
import com.bratevex.vpncore.base.VPN
import com.google.android.gms.ads.AdValue
import com.tencent.mmkv.MMKV
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import result.CoinResult
import vpn.VpnStateHolder

/** The core data layer against the backend stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreLayerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val moshi = newMoshi()
    private val client = newOkHttpClient(context)
    private val api = newApiService(context, moshi, client)
    private val backend = BackendStandIn(0).apply { pointSettingsHere() }
    private lateinit var preferences: CacheStore

    @Before
    fun setUp() {
        MMKV.initialize(context)
        preferences = CacheStore(MMKV.defaultMMKV(), moshi)
    }

    @After
    fun tearDown() {
        // Some tests close the backend themselves; runCatching keeps a failure of this close from
        // failing the test.
        runCatching { backend.close() }
    }

    private fun vpnManager() = VpnManager(context, api, preferences, moshi, client)

    /**
     * Moshi maps JSON objects to Map and numbers to Double, which is why the expected numbers
     * below are written as 1194.0 or 1500.0.
     */
    private fun json(body: String) = moshi.adapter(Map::class.java).fromJson(body)!!

    @Test
    fun configIsAppliedAndCachedOnlyFromGoodAnswers() = runBlocking {
        val manager = ConfigManager(context, api, preferences, moshi, client)
        // A good answer is applied to GlobalConfig, AdStepStore and AppHelper and stored as
        // cacheConfig.
        manager.fetchConfig()
        assertEquals(preferences.cacheConfig!!.connectModes, GlobalConfig.connectModes)
        assertEquals(listOf(1, 2), GlobalConfig.connectModes.map { it.type })
        assertEquals(AdUnit("unit-reward-1", "reward", 2), AdStepStore.steps.first { it.position == "Excitation1" }.units[0])
        assertEquals(listOf(true, 8, 3, 30, "Local B", false), listOf(GlobalConfig.adState.value, GlobalConfig.adWaitSeconds,
            GlobalConfig.homeReshowAdLimit, GlobalConfig.freeTimeMinutes, AppHelper.preferredHosts, GlobalConfig.isObserverEnabled.value))
        assertEquals(30.minutes, manager.loopInterval)

        val previous = ConfigModel(sdkInitDelay = 3)
        preferences.cacheConfig = previous
        // Neither a 500 answer nor a closed backend replaces the cached config.
        backend.code = 500
        manager.fetchConfig()
        assertEquals(previous, preferences.cacheConfig)
        backend.close()
        manager.fetchConfig()
        assertEquals(previous, preferences.cacheConfig)

        // applyConfig sets loopInterval without fetching: 5 minutes for previous and 60 for a
        // default ConfigModel, against 30 from the backend's answer.
        manager.applyConfig(previous)
        assertEquals(5.minutes, manager.loopInterval)
        manager.applyConfig(ConfigModel())
        assertEquals(60.minutes, manager.loopInterval)
    }

    @Test
    fun serverListIsGroupedPingedPickedAndCached() = runBlocking {
        // AppHelper is process-wide, so this is reset in case an earlier test applied a config
        // that set it.
        AppHelper.preferredHosts = null
        val manager = vpnManager()
        manager.fetchVps()
        val free = manager.vpsGroups.value
        assertEquals(listOf("Local", "Other"), free.map { it.group })
        assertEquals(listOf("Premium A"), manager.premiumVpsGroups.value.flatMap { it.servers }.map { it.name })
        // Premium servers go only to premiumVpsGroups; the free groups hold none of them.
        assertTrue(free.flatMap { it.servers }.none { it.premium } && manager.premiumVpsGroups.value[0].servers[0].premium)
        // Reachable hosts ping below 999 and an unresolvable one gives 1000; 999 appears below for
        // a host not yet pinged.
        assertTrue(manager.getPing("127.0.0.1") < 999 && manager.getPing("localhost") < 999)
        assertEquals(1000, manager.getPing("no such host"))
        assertTrue(manager.fastestServer.value!!.name in listOf("Local A", "Local B"))
        assertEquals("Premium A", manager.fastestPremiumServer.value!!.name)
        assertEquals(listOf("Local A", "Local B", "Unreachable"), preferences.cacheVps!!.servers.map { it.name })

        // Preferred names come before the ping; a failed fetch keeps the list.
        AppHelper.preferredHosts = "Unreachable"
        manager.fetchVps()
        // A preferred host name wins over the ping, so Unreachable is picked.
        assertEquals("Unreachable", manager.fastestServer.value!!.name)
        backend.close()
        manager.fetchVps()
        // With the backend closed, fetchVps keeps the groups it had.
        assertEquals(free, manager.vpsGroups.value)

        // currentVps follows isPremium and selectedServer: the fastest free server, then the
        // fastest premium one, then the selected server over both.
        assertEquals(manager.fastestServer.value, manager.currentVps.first())
        preferences.isPremium = true
        assertEquals(manager.fastestPremiumServer.value, manager.currentVps.first())
        manager.selectedServer.value = free[0].servers[1]
        assertEquals(free[0].servers[1], manager.currentVps.first())

        // A new start takes the cached list and, with nothing pinged, a server at random.
        AppHelper.preferredHosts = null
        // A new manager reads cacheVps; nothing is pinged yet, so getPing gives 999 and
        // fastestServer is still set.
        val restarted = vpnManager()
        assertEquals(999, restarted.getPing("127.0.0.1"))
        assertNotNull(restarted.fastestServer.value)
    }

    @Test
    fun ipLookUpAnswersFromEitherServiceElseNull() = runBlocking {
        // Each IP service is removed in turn and the other alone gives the answer; with both gone
        // getIp yields null.
        for (failing in listOf("/ipinfo/json", "/ipapi/json")) {
            val answer = backend.ipAnswers.remove(failing)!!
            assertEquals(VpnManager.IpInfo("127.0.0.1", "US"), vpnManager().getIp.await())
            backend.ipAnswers[failing] = answer
        }
        backend.ipAnswers.clear()
        assertNull(vpnManager().getIp.await())
    }

    @Test
    fun connectionReportPostsTheRecordedPortsOnce() = runBlocking {
        val manager = vpnManager()
        val server = Server(1, "Local A", "127.0.0.1", "127.0.0.1", "Local", true)
        VpnStateHolder.sessions.clear()
        // With no sessions nothing is posted.
        manager.uploadVpsStatusAsync(server).join()
        assertTrue(backend.events.isEmpty())

        // Two recorded sessions become two port entries in order, and the list is emptied after
        // the post; the protocol name is sent as a number, OpenVpn.PROTOCOL_NAME as 1 and IKEv2 as
        // 3.
        VpnStateHolder.sessions += VPN.Session("127.0.0.1", "1194", OpenVpn.PROTOCOL_NAME, true, 12, true)
        VpnStateHolder.sessions += VPN.Session("127.0.0.1", "443", "IKEv2", false, 0, false)
        manager.uploadVpsStatusAsync(server).join()
        assertTrue(VpnStateHolder.sessions.isEmpty())
        val report = json(backend.events.single())["server"] as Map<*, *>
        assertEquals("Local A", report["name"])
        assertEquals(listOf(mapOf("port" to 1194.0, "status" to 0.0, "upload" to 12.0, "protocol" to 1.0),
            mapOf("port" to 443.0, "status" to 1.0, "upload" to 0.0, "protocol" to 3.0)), report["ports"])
    }

    @Test
    fun adValueIsUploaded() {
        val manager = ConfigManager(context, api, preferences, moshi, client)
        // The upload is not awaited, so the loop below polls the backend for up to 10 s.
        manager.uploadAdValue("127.0.0.1", LoadConfig("Home", AdUnit("unit-home-native", "native", 1)), AdValue(1, "USD", 1500))
        val end = System.currentTimeMillis() + 10_000
        while (backend.adValues.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
        // The posted entry adds platform admob and the unit's type, native.
        assertEquals(listOf(mapOf("ip" to "127.0.0.1", "unitId" to "unit-home-native", "currencyCode" to "USD", "valueMicros" to 1500.0,
            "precisionType" to 1.0, "platform" to "admob", "type" to "native")), json(backend.adValues.single())["dataLists"])
    }

    @Test
    fun coinOperationsFollowTheirRulesAndPersist() = runBlocking {
        val coins = CoinManager(context, preferences)
        assertEquals(CoinResult(true, 100), coins.getCoin(2))
        assertFalse(coins.getCoin(2).success)
        repeat(3) { assertTrue(coins.getCoin(4).success) }
        assertFalse(coins.getCoin(4).success)
        assertEquals(CoinResult(true, 250), coins.getCoin(3))
        assertEquals(1400, coins.coin.value.coin)

        // 500 coins buy an hour: 1400 -> 900 -> 400, then refused
        assertTrue(coins.exchangeCoin() && coins.exchangeCoin())
        assertFalse(coins.exchangeCoin())
        // Spending 1 leaves 399 of the 400.
        assertTrue(coins.spendCoins(1).success)
        // freeTime counts seconds: the two hours bought are 7200, less the one taken here, giving
        // 7199.
        val counted = coins.fetchCoin { it.value.copy(freeTime = it.value.freeTime - 1) }
        // The other fields are zeroed in the copy, so only coin and freeTime are compared.
        assertEquals(CoinModel(399, 7199), counted.copy(coinsPerHour = 0, dailyCoin = 0, dailyReceived = false, adCoin = 0,
            adLimitCoin = 0, adLimitCount = 0, adLimitTotal = 0, day = null))

        // Stored; a new day clears the attendance and the limited-ad count.
        assertEquals(counted, preferences.coinModel)
        // An old day on the stored model makes a new CoinManager clear dailyReceived and
        // adLimitCount when it loads.
        preferences.coinModel = counted.copy(day = "2000-01-01")
        assertEquals(counted.copy(dailyReceived = false, adLimitCount = 0), CoinManager(context, preferences).coinState.value)
    }

    @Test
    fun preferencesOutliveTheStoreInstance() {
        preferences.cacheConfig = ConfigModel(sdkInitDelay = 7)
        preferences.cacheVps = VpsModel(listOf(Server(1, "A", "127.0.0.1", "127.0.0.1", "G", true)))
        preferences.isPremium = true
        preferences.lastConnectedTime = 42L
        preferences.homeReshowAdTime = "2024-01-01"
        preferences.homeReshowAdCount = 2
        preferences.coinModel = CoinModel(coin = 5)
        // A second CacheStore over the same MMKV reads every value back, so none of them is held
        // only in the first instance.
        val again = CacheStore(MMKV.defaultMMKV(), moshi)
        assertEquals(listOf(ConfigModel(sdkInitDelay = 7), preferences.cacheVps, true, 42L, "2024-01-01", 2, CoinModel(coin = 5)),
            listOf(again.cacheConfig, again.cacheVps, again.isPremium, again.lastConnectedTime, again.homeReshowAdTime,
                again.homeReshowAdCount, again.coinModel))
    }
}
