/*
 * Robolectric tests that drive the real report, coin, free-time, subscribe and FAQ activities and
 * check what their views show and what they change in CoinManager, CacheStore and AdStepStore.
 * Each test builds its activity with Robolectric, clicks views through the binding, and then waits
 * with until or idle for the asynchronous result before asserting. The tests set shared state such
 * as the coin balance and the ad step list themselves, so a test that edits AdStepStore.steps
 * restores the list before it goes on.
 */
package com.bratevex.master.ui

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import ads.AdStepStore
import app.settings.CacheStore
import com.bratevex.master.manager.CoinManager
import com.bratevex.master.manager.VpnManager
import com.bratevex.master.ui.faq.FaqActivity
import com.bratevex.master.ui.freetime_introduction.FreeTimeIntroductionActivity
import com.bratevex.master.ui.getcoin.GetCoinActivity
import com.bratevex.master.ui.report.ReportActivity
import com.bratevex.master.ui.subscribe.SubscribeActivity
import com.flashmax.proxy.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ScreensTest : ScreenTestBase() {
    /**
     * Resolved from the app's component; the coin tests set the balance with fetchCoin and read it
     * back through coinModel.
     */
    private val coins = get<CoinManager>()

    /**
     * Finds a dialog by the fragment tag it is shown under. It is null until the fragment manager
     * has committed the fragment, which is why callers wait for it inside until.
     */
    private fun dialog(activity: AppCompatActivity, tag: String) =
        activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    @Test
    fun reportShowsTheServerAndItsAdAndStarsOpenMailOrStore() {
        val vpnManager = get<VpnManager>()
        // The fastest server and an ad step for the "Report" position both arrive from the backend
        // asynchronously. The activity is built only once both exist, so its header has a server
        // to show and its ad layout has a step to load.
        until { vpnManager.fastestServer.value != null && AdStepStore.steps.any { it.position == "Report" } }
        val server = vpnManager.fastestServer.value!!
        val activity = Robolectric.buildActivity(ReportActivity::class.java).setup().get()
        // The ad layout fills only after the ad loads, so the test waits for the text "Ad" to
        // appear under it.
        until { "Ad" in texts(activity.binding.adLayout) }
        assertEquals(listOf("Country: ${server.country}", "Server: ${server.name}", "IP: ${server.ip}"),
            with(activity.binding) { listOf(country, alias, ip).map { it.text.toString() } })

        val stars = activity.binding.starLayout
        // Clicking the second star (index 1) selects stars 0 and 1 only. At this rating the
        // activity starts a SENDTO mail intent, not the store.
        stars.getChildAt(1).performClick()
        idle()
        assertEquals(listOf(true, true, false, false, false), stars.children.map { it.isSelected }.toList())
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO to "mailto:contact@mail.example", mail.action to mail.dataString)

        // A component in the store package with a VIEW filter for the market scheme is registered.
        // This lets the five-star store intent resolve in Robolectric's package manager.
        val store = ComponentName("com.android.vending", "Store")
        shadowOf(app.packageManager).addActivityIfNotPresent(store)
        shadowOf(app.packageManager).addIntentFilterForActivity(store, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("market") })
        // The fifth star (index 4) takes the store path, and the intent's data names this app's
        // package.
        stars.getChildAt(4).performClick()
        idle()
        assertEquals("market://details?id=${app.packageName}", shadowOf(activity).nextStartedActivity.dataString)
        // isClickStar is still false right after the click and turns true only after two more
        // seconds of looper time, so the flag is set by a delayed task.
        assertFalse(get<CacheStore>().isClickStar)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(get<CacheStore>().isClickStar)
    }

    @Test
    fun coinPageAttendanceRewardAdsAndRedeem() {
        // Starting at 1000 coins keeps the sums exact: 1000 + 100 daily + 250 ad + 3 × 350 limited
        // = 2400, and the add-time spend then leaves 1900.
        coins.fetchCoin { it.value.copy(coin = 1000) }
        // the config's reward places, first without a unit: no ad, no coins
        until { get<CacheStore>().cacheConfig != null }
        // The steps are copied so the list can be restored after the no-unit case. Every step
        // whose position starts with "Excitation" gets an empty unit list.
        val steps = AdStepStore.steps.toList()
        AdStepStore.steps.replaceAll { if (it.position.startsWith("Excitation")) it.copy(units = emptyList()) else it }
        val activity = Robolectric.buildActivity(GetCoinActivity::class.java).setup().get()
        val page = activity.binding
        page.watchAdButton.performClick()
        // With no unit, the ad button only shows a toast starting with "Ad ", and the balance
        // stays at 1000.
        until { ShadowToast.getTextOfLatestToast()?.startsWith("Ad ") == true }
        assertEquals(1000, coins.coinModel.value.coin)
        // At 500 coins per hour, 1000 coins are shown as 2 h of VPN time.
        assertEquals(listOf("1000", "500 = 1h", "Your coins are worth 2 h of VPN time"),
            listOf(page.totalCoin, page.coinRate, page.getCoinTimeInfo).map { it.text.toString() })
        AdStepStore.steps.run { clear(); addAll(steps) }

        // Records the balance, clicks, and waits until both the balance has changed and the dialog
        // with the tag is present. It then checks the delta and the dialog text, clicks ok and
        // idles so the dialog is dismissed before the next call.
        fun gotCoins(click: View, expected: Int, tag: String = "GettingBesttiesDialog") {
            val before = coins.coinModel.value.coin
            click.performClick()
            until { coins.coinModel.value.coin != before && dialog(activity, tag) != null }
            assertEquals(before + expected, coins.coinModel.value.coin)
            val got = dialog(activity, tag)!!.requireView()
            assertEquals("You got $expected coins!", got.findViewById<TextView>(R.id.gettingBesttiesText).text.toString())
            got.findViewById<View>(R.id.ok).performClick()
            idle()
        }
        gotCoins(page.dailyGetButton, 100)
        // The daily reward is taken once: the button is disabled afterwards, and a further click
        // leaves the balance at 1100.
        assertFalse(page.dailyGetButton.isEnabled)
        page.dailyGetButton.performClick()
        idle()
        assertEquals(1100, coins.coinModel.value.coin)

        // the ads reward through the AdMob stand-in; the limited one up to its total
        gotCoins(page.watchAdButton, 250)
        // The limited ad pays 350 three times; after the third time its button is disabled and the
        // counter reads 3/3.
        repeat(3) { gotCoins(page.watchAdLimitButton, 350, "GettingBesttiesLimitDialog") }
        assertFalse(page.watchAdLimitButton.isEnabled)
        assertEquals("Watch a short video ad (3/3)", page.watchAdLimitText.text.toString())

        page.addTimeButton.performClick()
        until { dialog(activity, "OneHourDialog") != null }
        // Adding time spends 500 coins for one hour: 2400 − 500 = 1900 coins and 3600 seconds of
        // free time.
        assertEquals(1900 to 3600, coins.coinModel.value.let { it.coin to it.freeTime })
    }

    @Test
    fun freeTimeSpendReturnsOkOnlyOnSuccess() {
        // With 0 coins the spend fails and the activity finishes with RESULT_CANCELED. With 1 coin
        // it succeeds with RESULT_OK and spends the coin, which leaves the 0 checked after the
        // loop.
        for (coin in listOf(0, 1)) {
            coins.fetchCoin { it.value.copy(coin = coin) }
            val activity = Robolectric.buildActivity(FreeTimeIntroductionActivity::class.java).setup().get()
            activity.binding.button.performClick()
            // The activity finishes in both cases, so isFinishing is the signal to wait for before
            // reading the result code.
            until { activity.isFinishing }
            assertEquals(if (coin == 1) Activity.RESULT_OK else Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        }
        assertEquals(0, coins.coinModel.value.coin)
    }

    @Test
    fun subscribePlansShowPricesAndAnUnpaidPurchaseStays() {
        // The entrance extra tells the subscribe screen it was opened from the home page.
        val intent = Intent(app, SubscribeActivity::class.java).putExtra("entrance", "HomePage")
        val activity = Robolectric.buildActivity(SubscribeActivity::class.java, intent).setup().get()
        // Prices come from billing asynchronously. Once the trial title holds its price, the
        // loading dialog must already be gone.
        until { "$4.99" in activity.binding.subTrialTitle2.text }
        assertNull(dialog(activity, "LoadingDialog"))
        assertTrue("$3.99" in activity.binding.subWeekTitle.text && "$9.99" in activity.binding.subMonthTitle.text)

        activity.binding.weekSub.performClick()
        // The purchase ends unpaid: a toast says so, the screen stays open and isPremium stays
        // false.
        until { ShadowToast.getTextOfLatestToast() == "Nothing was paid" }
        assertFalse(activity.isFinishing)
        assertFalse(get<CacheStore>().isPremium)
    }

    @Test
    fun faqQuestionsFoldAndUnfold() {
        val activity = Robolectric.buildActivity(FaqActivity::class.java).setup().get()
        idle()
        val list = activity.binding.faqList
        // After the first layout pass the list holds five question rows, and every answer starts
        // hidden.
        assertEquals(5, list.childCount)
        val row = list.getChildAt(0)
        val answer = row.findViewById<View>(R.id.answer)
        assertEquals(app.getString(R.string.faq_question_1), row.findViewById<TextView>(R.id.question).text)
        assertEquals(View.GONE, answer.visibility)
        // A click on the row's click view unfolds its answer and a second click folds it again.
        // The row is looked up at index 0 again for each check.
        row.findViewById<View>(R.id.clickView).performClick()
        until { list.getChildAt(0).findViewById<View>(R.id.answer).visibility == View.VISIBLE }
        list.getChildAt(0).findViewById<View>(R.id.clickView).performClick()
        until { list.getChildAt(0).findViewById<View>(R.id.answer).visibility == View.GONE }
    }
}
