/*
 * Exercises the ad module through AdCallbacks the way the screens do: each test registers an
 * AdStep for a placement, loads it as a rewarded request and runs Robolectric's main looper until
 * every load task has finished. setUp resets the shared objects every test touches
 * (AdStepStore.steps, appHandler and uploadAdValue), because they are singletons that outlive a
 * single test. uploadAdValue is replaced by a recorder, so the tests can count the uploads that
 * shouldCollectAdValue lets through.
 */
package com.bratevex.ad

import adconfig.AdStep
import adconfig.AdUnit
import ads.AdPlacement
import ads.AdRequest
import ads.AdStepStore
import adsource.LoadConfig
import android.app.Activity
import android.app.Application
import android.os.Looper
import app.api.newMoshi
import app.settings.CacheStore
import com.bratevex.master.ext.showAd
import com.bratevex.master.manager.VpnManager
import com.tencent.mmkv.MMKV
import config.AdPlacements
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The ad module as the screens call it, over the AdMob stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdModuleTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Each entry reads "ip place valueMicros", so one string checks all three fields of an upload.
     */
    private val uploads = mutableListOf<String>()

    @Before
    fun setUp() {
        // MMKV must be initialized before any CacheStore calls MMKV.defaultMMKV() in the tests.
        MMKV.initialize(RuntimeEnvironment.getApplication())
        AdStepStore.steps.clear()
        // Cleared so that a handler set by an earlier test cannot leak into this one.
        AdCallbacks.appHandler = null
        AdCallbacks.uploadAdValue = { ip, config, value -> uploads += "$ip ${config.place} ${value.valueMicros}" }
    }

    /**
     * Adds a step for the place with a single reward_int unit; an empty unitId gives a step the
     * loader cannot fill.
     */
    private fun step(place: String, unitId: String) = AdStepStore.steps.add(AdStep(place, true, listOf(AdUnit(unitId, "reward_int", 1))))

    // Adapters load on the main thread: idles it until every task has finished (bounded).
    private fun load(place: String) = AdCallbacks.load(AdRequest(activity, listOf(place), null, true)).ofTypes(*AdPlacements.rewardedTypes).also {
        // Runs at most 1000 rounds of idle plus a 5 ms sleep, about 5 s, then returns the handle
        // whether or not every task finished, leaving the caller's await or assertion to report a
        // stuck load.
        repeat(1000) { _ -> if (!it.tasks.all { task -> task.finished }) shadowOf(Looper.getMainLooper()).idle().also { Thread.sleep(5) } }
    }

    @Test
    fun rewardedAdLoadsShowsOnceRewardsAndUploadsItsValueOnlyWhenCollected() {
        step("Excitation1", "unit-reward-int")
        AdCallbacks.appHandler = object : AdAppHandler {
            override val preferences = CacheStore(MMKV.defaultMMKV(), newMoshi())
            override val getIp = CompletableDeferred<VpnManager.IpInfo?>(VpnManager.IpInfo("ip-1", "DE"))
        }
        // Decides for each paid event whether uploadAdValue runs.
        AdCallbacks.shouldCollectAdValue = { true }
        val handle = load("Excitation1")
        // The handle must report a successful load within 5 s.
        assertTrue(runBlocking { handle.await(5.seconds) }!!.success)
        var rewards = 0
        val ad = handle.firstReady()!!.ad!!
        // The first show returns true and fires rewarded once; a second show of the same ad
        // returns false, so one loaded ad shows only once.
        assertTrue(ad.show(activity) { rewarded = { rewards++ } })
        assertEquals(1, rewards)
        assertFalse(ad.show(activity) { rewarded = { rewards++ } })
        // The upload carries the IP from the handler's getIp, the place and the 1000 micros the ad
        // paid.
        assertEquals(listOf("ip-1 Excitation1 1000"), uploads)

        AdCallbacks.shouldCollectAdValue = { false }
        // A fresh load still shows, but with collection off no further upload is recorded.
        assertTrue(load("Excitation1").firstReady()!!.ad!!.show(activity) {})
        assertEquals(1, uploads.size)
    }

    @Test
    fun emptyUnitOrPremiumLoadsNothingAndShowAdStillCloses() {
        // With an empty unit id the load finishes without success within 1 s instead of waiting.
        step("Excitation2", "")
        val failed = runBlocking { load("Excitation2").await(1.seconds) }!!
        assertTrue(failed.finished && !failed.success)

        // isPremium on the handler's preferences makes the load below yield no ready ad.
        val premium = CacheStore(MMKV.defaultMMKV(), newMoshi()).apply { isPremium = true }
        AdCallbacks.appHandler = object : AdAppHandler {
            override val preferences = premium
            override val getIp = CompletableDeferred<VpnManager.IpInfo?>(null)
        }
        step("Report", "unit-reward-int")
        assertNull(load("Report").firstReady())

        var closed = 0
        // With no step for Connect, showAd returns false but still calls the close callback once,
        // so the caller's next step still runs.
        assertFalse(showAd(activity, "Connect", AdPlacement.INTERSTITIAL) { closed++ })
        assertEquals(1, closed)
    }
}
