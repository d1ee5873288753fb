/*
 * Shows a coin-earning screen: it renders the balance and reward buttons from the view model's
 * coins flow, and turns taps into view model calls that may end in a reward dialog. The two
 * rewarded-ad buttons feed actors that run showRewardAd, which loads a placement, waits behind a
 * loading dialog if needed, shows the ad, and asks the view model to credit coins only from the
 * ad's rewarded callback. Dialogs are shown inside whenResumed, so their fragment transactions
 * happen only while the activity is resumed. The companion start sends the user to the
 * introduction screen instead while the isClickCoinIntroduction preference is false.
 */
package com.bratevex.master.ui.getcoin

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import androidx.lifecycle.whenStateAtLeast
import ads.AdRequest
import base.BaseActivity
import com.bratevex.ad.AdCallbacks
import com.bratevex.master.databinding.ActivityGetCoinBinding
import com.bratevex.master.ui.coin_introduction.CoinIntroductionActivity
import com.bratevex.master.ui.common.LoadingDialog
import com.bratevex.master.ui.getcoin.dialog.GettingBesttiesDialog
import com.bratevex.master.ui.getcoin.dialog.OneHourDialog
import com.flashmax.proxy.R
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import config.AdPlacements
import config.BACKUP_PLACES
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.launch
import app.settings.CacheStore
import utils.setFormattedText
import utils.showToastText
import kotlin.time.Duration.Companion.seconds

class GetCoinActivity : BaseActivity<ActivityGetCoinBinding>() {

    val viewModel by viewModels<GetCoinViewModel>()

    override val viewBindingFactory: (LayoutInflater) -> ActivityGetCoinBinding = ActivityGetCoinBinding::inflate

    override fun onResume() {
        super.onResume()

        // Launched in onResume, so each resume starts another collector on lifecycleScope, and
        // each one runs until the activity is destroyed.
        lifecycleScope.launch {
            viewModel.coinManager.collect()
        }
    }

    override fun onStart() {
        super.onStart()
        Firebase.analytics.logEvent("Earnpointspage_display", null)
    }

    @OptIn(ObsoleteCoroutinesApi::class)
    override fun initView(binding: ActivityGetCoinBinding): Unit = binding.run {
        // Requests both rewarded placements used by the watch-ad buttons when the view is built;
        // the returned task is not kept.
        AdCallbacks.load(AdRequest(this@GetCoinActivity, listOf("Excitation1", "Excitation2"), null, true)).also {
            it.ofTypes(*AdPlacements.rewardedTypes)
        }

        closeButton.setOnClickListener {
            finish()
        }
        questionButton.setOnClickListener {
            val intent = Intent(this@GetCoinActivity, CoinIntroductionActivity::class.java)
            intent.putExtra("onlyFinish", true)
            startActivity(intent)
        }

        addTimeButton.setOnClickListener {
            lifecycleScope.launch {
                // The one-hour dialog appears only when coinExchange reports true; otherwise
                // nothing is shown.
                if (viewModel.coinExchange()) {
                    whenResumed {
                        OneHourDialog().show(supportFragmentManager, "OneHourDialog")
                    }
                }
            }
        }
        dailyGetButton.setOnClickListener {
            lifecycleScope.launch {
                val result = viewModel.dailyGet()
                if (result.success) {
                    Firebase.analytics.logEvent("point1h_addsuccess", null)
                    whenResumed {
                        GettingBesttiesDialog(result.data).show(supportFragmentManager, "GettingBesttiesDialog")
                    }
                }
            }
        }
        goPremium.setOnClickListener {
        }
        //根据看视频广告获得的积分
        // Clicks are queued into a rendezvous actor, so taps while an ad is in progress are dropped
        val watchAdActor = lifecycleScope.actor<View>(Dispatchers.Main.immediate) {
            for (view in channel) {
                Firebase.analytics.logEvent("point250button_click", null)
                // showRewardAd suspends through the whole load wait, so the loop stays busy and
                // taps are not received until it returns; coins are requested only if the ad fires
                // its rewarded callback.
                showRewardAd("Excitation1") {
                    lifecycleScope.launch {
                        val result = viewModel.watchAd()
                        if (result.success) {
                            whenResumed {
                                GettingBesttiesDialog(result.data).show(supportFragmentManager, "GettingBesttiesDialog")
                            }
                        }
                    }
                }
            }
        }
        watchAdButton.setOnClickListener { watchAdActor.trySend(it) }
        //限定次数看视频广告获得的积分
        val watchAdLimitActor = lifecycleScope.actor<View>(Dispatchers.Main.immediate) {
            for (view in channel) {
                Firebase.analytics.logEvent("point350button_click", null)
                showRewardAd("Excitation2") {
                    lifecycleScope.launch {
                        val result = viewModel.watchAdLimit()
                        if (result.success) {
                            whenResumed {
                                GettingBesttiesDialog(result.data).show(supportFragmentManager, "GettingBesttiesLimitDialog")
                            }
                        }
                    }
                }
            }
        }
        watchAdLimitButton.setOnClickListener { watchAdLimitActor.trySend(it) }

        val loadingDialog = LoadingDialog()
        // whenStateAtLeast pauses the block below STARTED, so the loading dialog is only shown or
        // dismissed while the activity is visible.
        lifecycleScope.launch {
            lifecycle.whenStateAtLeast(Lifecycle.State.STARTED) {
                viewModel.loading.collect { loading ->
                    if (loading) {
                        loadingDialog.show(supportFragmentManager, "LoadingDialog")
                    } else if (loadingDialog.isAdded) {
                        loadingDialog.dismiss()
                    }
                }
            }
        }
        lifecycleScope.launch {
            lifecycle.whenStateAtLeast(Lifecycle.State.STARTED) {
                viewModel.coins.collect { model ->
                    if (model != null) {
                        totalCoin.text = model.coin.toString()
                        coinRate.text = "${model.coinsPerHour} = 1h"
                        // Whole hours the balance can buy, e.g. 250 coins at 100 per hour gives 2;
                        // a rate of 0 gives 0 instead of dividing by zero, which also disables
                        // addTimeButton.
                        val hour = if (model.coinsPerHour > 0) model.coin / model.coinsPerHour else 0
                        addTimeButton.isEnabled = hour > 0
                        getCoinTimeInfo.text = TextUtils.expandTemplate(getText(R.string.get_coin_time_info), hour.toString())

                        dailyGetButton.text = model.dailyCoin.toString()
                        dailyGetButton.isEnabled = !model.dailyReceived
                        //看视频广告获得的积分
                        watchAdButton.text = model.adCoin.toString()
                        //限定次数看视频广告获得的积分
                        watchAdLimitText.setFormattedText(R.string.watch_a_short_video_ad_d_d, model.adLimitCount, model.adLimitTotal)
                        watchAdLimitButton.text = model.adLimitCoin.toString()
                        // The limited button stays enabled while watched count is below the total,
                        // e.g. 2 of 3 enabled, 3 of 3 disabled.
                        watchAdLimitButton.isEnabled = model.adLimitCount < model.adLimitTotal
                    }
                }
            }
        }
    }

    private suspend fun showRewardAd(placement: String, onReward: () -> Unit) {
        // An empty BACKUP_PLACES becomes null rather than an empty list.
        val backupPlaces = BACKUP_PLACES.takeIf { it.isNotEmpty() }?.toList()
        val loadTask = AdCallbacks.load(AdRequest(this@GetCoinActivity, listOf(placement), backupPlaces, true))
            .ofTypes(*AdPlacements.rewardedTypes)
        // The wait and loading dialog are skipped when every load task has already finished.
        if (!loadTask.tasks.all { it.finished }) {
            val loadingDialog = whenResumed {
                LoadingDialog().also { it.show(supportFragmentManager, "LoadingDialog") }
            }
            // A null result from the ten-second wait counts as a failed load, as does a finished
            // unsuccessful one; a non-null result that is unfinished falls through to firstReady.
            val result = loadTask.await(10.seconds)
            // dismissAllowingStateLoss is used because the activity may have paused during the
            // wait, after its state was saved.
            loadingDialog.dismissAllowingStateLoss()
            if (result == null || (result.finished && !result.success)) {
                showToastText("Ad failed to load!")
                return
            }
        }
        // Fails with a toast when no task has a ready ad or show returns false; only a successful
        // show is logged.
        val shown = loadTask.firstReady()?.ad?.show(this) {
            rewarded = { onReward() }
        } ?: false
        if (!shown) {
            showToastText("Ad display failed!")
        } else {
            Firebase.analytics.logEvent("Excitation_display", null)
        }
    }

    companion object {
        fun start(
            activity: Activity,
            preferences: CacheStore,
            requestCode: Int = 999999
        ) {
            // Both branches start an activity for a result with the same request code; the
            // introduction screen gets onlyFinish false, whereas the question button passes true.
            if (!preferences.isClickCoinIntroduction) {
                val intent = Intent(activity, CoinIntroductionActivity::class.java)
                intent.putExtra("onlyFinish", false)
                activity.startActivityForResult(intent,requestCode)
            } else {
                activity.startActivityForResult(Intent(activity, GetCoinActivity::class.java),requestCode)
            }
        }
    }
}
