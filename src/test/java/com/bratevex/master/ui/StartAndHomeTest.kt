package com.bratevex.master.ui

import adpool.AdRegistry
import ads.AdRequest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.widget.Toast
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import app.settings.CacheStore
import app.settings.GlobalConfig
import backend.BackendStandIn
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.bratevex.ad.AdCallbacks
import com.bratevex.master.App
import com.bratevex.master.manager.BillingManager
import com.bratevex.master.manager.CoinManager
import com.bratevex.master.manager.VpnManager
import com.bratevex.master.ui.about.AboutActivity
import com.bratevex.master.ui.home.HomeActivity
import com.bratevex.master.ui.privacy.PrivacyActivity
import com.bratevex.master.ui.report.ReportActivity
import com.bratevex.master.ui.servers.ServersActivity
import com.bratevex.master.ui.splash.SplashActivity
import com.bratevex.master.ui.subscribe.SubscribeActivity
import com.bratevex.network.model.Ip
import com.bratevex.network.model.Server
import core.AppScope
import com.bratevex.vpncore.base.VPN.VPNState
import com.flashmax.proxy.R
import com.google.firebase.analytics.FirebaseAnalytics
import java.net.InetAddress
import java.net.ServerSocket
import java.time.Duration
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import settings.dateFormat
import vpn.VpnStateHolder

/** Splash, privacy, home and about with the real App, against the backend stand-in and listeners on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class StartAndHomeTest {
    companion object {
        private lateinit var backend: BackendStandIn

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend = BackendStandIn(0).apply { pointSettingsHere() }
            // Coroutines left on AppScope by an earlier test class are cancelled before any test
            // here runs.
            stopAppCoroutines()
        }

        /** The coroutines of earlier apps end (a VPN presenter's free-time countdown would disconnect). */
        fun stopAppCoroutines() = AppScope.coroutineContext.job.children.forEach { it.cancel() }

        @JvmStatic
        @AfterClass
        fun stopBackend() = backend.close()
    }

    private val app = RuntimeEnvironment.getApplication() as App
    private val prefs = app.component.get(CacheStore::class.java)
    private val vpnManager = app.component.get(VpnManager::class.java)
    /**
     * Analytics events recorded by the app, checked by name with in and cleared between steps.
     */
    private val events = FirebaseAnalytics.getInstance(app).events

    /** The App fetched its config and server list; then the shared state is set back. */
    @Before
    fun reset() {
        // The App loads config, server groups and its IP asynchronously at start. Every test
        // relies on all three, so none begins before they are done.
        waitUntil { prefs.cacheConfig != null && vpnManager.vpsGroups.value.isNotEmpty() && vpnManager.getIp.isCompleted }
        // An empty purchase list means no test starts as premium. A reshow limit of 0 lets the
        // reshow count keep rising, as the last test shows.
        BillingClient.purchases = ArrayList()
        VpnStateHolder.listeners.clear()
        VpnStateHolder.update(VPNState.IDLE)
        GlobalConfig.homeReshowAdLimit = 0
        events.clear()
        clearAds()
    }

    /**
     * AdRegistry keeps loaded ads in a private map named loads. It is reached by reflection and
     * cleared so an ad loaded in one test is not shown in another.
     */
    private fun clearAds() = (AdRegistry::class.java.getDeclaredField("loads").apply { isAccessible = true }.get(AdRegistry) as MutableMap<*, *>).clear()

    /** No loaded ad, purchase or coroutine of this app is left to other tests. */
    @After
    fun tearDown() {
        clearAds()
        BillingClient.purchases = ArrayList()
        stopAppCoroutines()
    }

    private fun waitUntil(condition: () -> Boolean) {
        // Runs at most 2000 rounds, each of 10 ms of looper time plus a 5 ms sleep. The sleep
        // gives threads outside the main looper time to run.
        for (i in 0 until 2000) if (condition()) return else idle(10).also { Thread.sleep(5) }
        throw AssertionError("timed out")
    }

    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Returns and removes the next started activity intent, or null; several asserts use null to
     * show that nothing was started.
     */
    private fun started() = shadowOf(app).nextStartedActivity

    /**
     * Installs one purchase in BillingClient and runs queryPurchase blocking, so premium is
     * applied before the next step.
     */
    private fun premium() = runBlocking {
        BillingClient.purchases = listOf(Purchase("""{"productId":"20220413","purchaseToken":"t"}""", ""))
        app.component.get(BillingManager::class.java).queryPurchase()
    }

    /**
     * Loads an ad for the "Connect" position and waits until every load task has finished, so home
     * has an ad ready on the first click.
     */
    private fun loadConnectAd() = AdCallbacks.load(AdRequest(app, listOf("Connect"), null, true)).also { handle ->
        waitUntil { handle.tasks.all { it.finished } }
    }

    private fun splash(intent: Intent = Intent()) = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()

    /**
     * The idle after setup lets the work that the activity posted at start run before the test
     * reads views.
     */
    private fun home() = Robolectric.buildActivity(HomeActivity::class.java).setup().also { idle() }

    private fun server(port: Int) = Server(1, "Local A", "127.0.0.1", "127.0.0.1", "Local", false, ips = listOf(Ip(port, false)), country = "Local")

    @Test
    fun firstRunAgreesOnPrivacyAndGoesHome() {
        val splash = splash()
        // On first run the splash starts the privacy screen and stays open itself.
        val intent = started()
        assertEquals(PrivacyActivity::class.java.name, intent.component!!.className)
        val privacy = Robolectric.buildActivity(PrivacyActivity::class.java, intent).setup().get()
        val web = shadowOf(privacy.binding.webContent)
        @Suppress("DEPRECATION")
        val page = web.webViewClient.shouldInterceptRequest(privacy.binding.webContent, web.lastLoadedUrl)
        assertTrue(page.data.reader().readText().contains("<h1>Privacy policy</h1>"))
        assertFalse(splash.isFinishing)

        privacy.binding.agree.performClick()
        // Agreeing stores the flag, finishes privacy and starts home.
        assertTrue(prefs.isAgreePrivacy && privacy.isFinishing)
        assertEquals(HomeActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun splashShowsTheStartAdThenHomeUnlessPremiumOrNotCoolIn() {
        prefs.isAgreePrivacy = true
        val start = android.os.SystemClock.uptimeMillis()
        var splash = splash()
        waitUntil { splash.isFinishing }
        // With privacy agreed, the splash finishes between 1 and 10 seconds after start, logs
        // Start_display and goes home.
        assertTrue(android.os.SystemClock.uptimeMillis() - start in 1000..10_000)
        assertTrue("Start_display" in events)
        assertEquals(HomeActivity::class.java.name, started().component!!.className)

        events.clear()
        // With premium, the splash still goes home but logs no Start_display.
        premium()
        splash = splash()
        waitUntil { splash.isFinishing }
        assertEquals(HomeActivity::class.java.name, started().component!!.className)
        assertFalse("Start_display" in events)

        // With cool_in false, the splash finishes without starting any activity.
        splash = splash(Intent().putExtra("cool_in", false))
        waitUntil { splash.isFinishing }
        assertNull(started())
    }

    @Test
    fun connectsAfterTheConnectAdAndAsksBeforeDisconnecting() = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { listener ->
        vpnManager.selectedServer.value = server(listener.localPort)
        loadConnectAd()
        val home = home().get()
        val content = home.binding.mainView
        assertEquals(app.getString(R.string.vpn_status_info_idle), content.vpnStatus.text)

        // The click logs Connect_display before connecting. Once connected, the connecting view
        // shows, the static one hides, and the report screen is started.
        content.vpnButton.performClick()
        assertTrue("Connect_display" in events)
        waitUntil { content.vpnStatus.text == app.getString(R.string.vpn_status_info_connected) }
        assertTrue(content.vpnButtonConnecting.isVisible && !content.vpnButtonStatic.isVisible)
        // peek waits without removing the intent, so the following started() still returns the
        // report intent.
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(ReportActivity::class.java.name, started().component!!.className)

        // A second click asks in a dialog that only its buttons close; clicks while it is open are dropped.
        for (confirm in listOf(false, true)) {
            content.vpnButton.performClick()
            idle()
            val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
            assertFalse(shadowOf(dialog).isCancelable)
            content.vpnButton.performClick()
            dialog.getButton(if (confirm) -1 else -2).performClick()
            idle()
            if (!confirm) assertEquals(dialog, ShadowDialog.getLatestDialog())
            assertEquals(!confirm, home.vpnPresenter.isConnected())
        }
        waitUntil { content.vpnStatus.text == app.getString(R.string.vpn_status_info_idle) }
        assertTrue(content.vpnButtonStatic.isVisible && !content.vpnButtonConnecting.isVisible)

        // The servers list opened from home returns the pick, and home connects to it.
        idle()
        // Drains every intent queued so far, so the next started() returns the servers intent.
        while (started() != null) {}
        content.navigationButton.performClick()
        val list = started()
        assertEquals(ServersActivity::class.java.name, list.component!!.className)
        // Handing RESULT_OK back from the servers list makes home connect to the selected server.
        shadowOf(home).receiveResult(list, Activity.RESULT_OK, null)
        waitUntil { home.vpnPresenter.isConnected() }
    }

    @Test
    fun aFailedAttemptEndsOnTheFailText() {
        // The port comes from a listener that is closed at once, so nothing listens there and the
        // attempt ends on the fail text.
        vpnManager.selectedServer.value = server(ServerSocket(0, 1, InetAddress.getLoopbackAddress()).run { localPort.also { close() } })
        val content = home().get().binding.mainView
        content.vpnButton.performClick()
        waitUntil { content.vpnStatus.text == app.getString(R.string.vpn_status_info_fail) }
        assertTrue(content.vpnButtonStatic.isVisible && !content.vpnButtonConnecting.isVisible)
    }

    @Test
    fun drawerActionsWaitWhileConnectingAndLeavingDisconnects() {
        val controller = home()
        val home = controller.get()
        val drawer = home.binding.drawerLayout
        val nav = home.binding.navView
        // Robolectric draws no frames, so the drawer's slide is stepped as Android's frames would.
        fun settle() = repeat(50) { idle(20); drawer.computeScroll() }
        home.binding.mainView.menuButton.performClick()
        settle()
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        nav.drawerButton.performClick()
        settle()
        assertFalse(drawer.isDrawerVisible(GravityCompat.START))
        assertFalse(nav.goPremium.isVisible)

        nav.feedback.performClick()
        assertEquals("mailto:feedback@service.example", started().dataString)
        nav.about.performClick()
        val about = shadowOf(home).nextStartedActivityForResult
        // About is started for result with request code 999999, and the same intent is also the
        // next started activity.
        assertEquals(999999 to about.intent, about.requestCode to started())
        val aboutScreen = Robolectric.buildActivity(AboutActivity::class.java, about.intent).setup().get()
        assertEquals("Version 1.0", aboutScreen.binding.version.text)
        nav.privacy.performClick()
        assertNull(started())
        val view = Intent(Intent.ACTION_VIEW, Uri.parse("https://service.example/terms"))
        // A browser activity is registered for the terms URL so the VIEW intent resolves; the
        // terms action then starts it.
        shadowOf(app.packageManager).addResolveInfoForIntent(view, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        nav.terms.performClick()
        assertEquals(view.data, started().data)

        // While the VPN reports connecting, every drawer action is refused with the long toast.
        VpnStateHolder.update(VPNState.CONNECTING)
        idle()
        assertEquals(app.getString(R.string.vpn_status_info_connecting), home.binding.mainView.vpnStatus.text)
        for (action in listOf(nav.feedback, nav.about, nav.privacy, nav.terms, nav.goPremium)) {
            ShadowToast.reset()
            action.performClick()
            assertEquals(app.getString(R.string.vpn_is_connecting_tip), ShadowToast.getTextOfLatestToast())
            assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().duration)
        }
        assertNull(started())
        home.binding.mainView.proAction.performClick()
        assertEquals("HomePage", shadowOf(home).nextStartedActivityForResult.intent.getStringExtra("entrance"))

        // Pausing and stopping home during CONNECTING leaves the state at NOT_CONNECTED.
        controller.pause().stop()
        waitUntil { VpnStateHolder.state.value == VPNState.NOT_CONNECTED }
    }

    @Test
    fun homeShowsServerTimeAndAddTimeStrip() {
        // 3725 s = 1 h 2 min 5 s, which the timer shows as 01:02:05.
        app.component.get(CoinManager::class.java).fetchCoin { it.value.copy(freeTime = 3725) }
        // With no fastest server of either kind, home shows the auto label until a server is
        // selected.
        vpnManager.fastestServer.value = null
        vpnManager.fastestPremiumServer.value = null
        val content = home().get().binding.mainView
        assertEquals(app.getString(R.string.auto), content.serverName.text)
        vpnManager.selectedServer.value = server(1)
        idle()
        assertEquals("Local A", content.serverName.text)
        assertEquals("Local", content.serverIcon.contentDescription)
        assertEquals("01:02:05", content.timerText.text)

        assertTrue(content.addTimeLayout.isVisible)
        // The strip follows adState: false hides it, true shows it again. Premium then hides it,
        // and a query with no purchases shows it once more.
        GlobalConfig.adState.value = false
        idle()
        assertFalse(content.addTimeLayout.isVisible)
        GlobalConfig.adState.value = true
        idle()
        assertTrue(content.addTimeLayout.isVisible)
        premium()
        waitUntil { !content.addTimeLayout.isVisible }
        // A subscription that ends shows the strip again with the coins that home holds.
        BillingClient.purchases = ArrayList()
        runBlocking { app.component.get(BillingManager::class.java).queryPurchase() }
        waitUntil { content.addTimeLayout.isVisible }
    }

    @Test
    fun reshowAdAfterASubScreenAtMostTheDailyLimit() {
        val home = home().get()
        // Each return loads a fresh Connect ad, opens about, and hands RESULT_CANCELED back, and
        // coming back is what may reshow the ad.
        fun returnFromAbout() {
            loadConnectAd()
            home.binding.navView.about.performClick()
            shadowOf(home).receiveResult(shadowOf(home).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        }
        // With a limit of 2, three returns raise the count only to 2, and today's date is stored
        // with it.
        GlobalConfig.homeReshowAdLimit = 2
        returnFromAbout()
        returnFromAbout()
        returnFromAbout()
        assertEquals(2, prefs.homeReshowAdCount)
        assertEquals(dateFormat.format(System.currentTimeMillis()), prefs.homeReshowAdTime)

        // An earlier day's date in homeReshowAdTime makes the next return start counting again, so
        // the count reads 1.
        prefs.homeReshowAdTime = "2000-01-01"
        returnFromAbout()
        assertEquals(1, prefs.homeReshowAdCount)
        // With limit 0 and a count of 5, the next return raises the count to 6, so a limit of 0
        // does not cap it.
        GlobalConfig.homeReshowAdLimit = 0
        prefs.homeReshowAdCount = 5
        returnFromAbout()
        assertEquals(6, prefs.homeReshowAdCount)
    }
}
