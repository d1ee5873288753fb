/*
 * Runs the subscription page: it shows placeholder prices, loads product details behind a loading
 * dialog, and fills in the options as SkuListCollector receives them. Billing error messages
 * appear as toasts while the page is at least started. Purchase requests go through
 * startPurchaseActor, which handles one SkuDetails at a time, logs the outcome to analytics with
 * the entrance tag, and closes the page on success.
 */
package com.bratevex.master.ui.subscribe

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import base.BaseActivity as BaseBindingActivity
import com.android.billingclient.api.SkuDetails
import com.bratevex.master.manager.BillingManager
import com.bratevex.master.ui.common.LoadingDialog
import com.flashmax.proxy.R
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import javax.inject.Inject
import com.bratevex.master.databinding.ActivitySubscribeBinding
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.launch
import navigation.NavigationClickListener
import utils.setFormattedText

class SubscribeActivity : BaseBindingActivity<ActivitySubscribeBinding>() {
    companion object Launcher {
        /**
         * Callers must pass entrance, because the entrance getter asserts that the extra is
         * present; requestCode defaults to 999999 when omitted.
         */
        fun start(activity: Activity, entrance: String, requestCode: Int = 999999) {
            val intent = Intent(activity, SubscribeActivity::class.java)
            intent.putExtra("entrance", entrance)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override val viewBindingFactory: (LayoutInflater) -> ActivitySubscribeBinding = ActivitySubscribeBinding::inflate

    @Inject
    lateinit var billingManager: BillingManager

    override fun onDestroy() {
        super.onDestroy()
        // This reads entrance, so it throws here if the page was started without that extra.
        Firebase.analytics.logEvent("Subscribepage_close", Bundle().apply { putString("entrance", entrance) })
    }

    override fun onStart() {
        super.onStart()
    }

    override fun initView(binding: ActivitySubscribeBinding): Unit = binding.run {
        toolbar.setNavigationOnClickListener(NavigationClickListener(this@SubscribeActivity, 0))
        // flowWithLifecycle stops collecting when the page drops below STARTED and starts
        // collecting again when it returns, and lifecycleScope ends the collection on destroy.
        lifecycleScope.launch {
            billingManager.errorMessages
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect(MessageCollector(this@SubscribeActivity))
        }
        // These placeholders stay until a matching SkuDetails reaches SkuListCollector.
        subWeekTitle.setFormattedText(R.string.sub_week_title_s, "?")
        subMonthTitle.setFormattedText(R.string.sub_month_title_s, "?")
        subTrialTitle2.setFormattedText(R.string.sub_trial_title_s, "?")

        val skuDetailsFlow = billingManager.skuDetails
        lifecycleScope.launch {
            // While the page is below STARTED, this block is suspended, not cancelled, and it
            // resumes once the page starts again.
            lifecycle.whenStateAtLeast(Lifecycle.State.STARTED) {
                skuDetailsFlow.collect(SkuListCollector(binding, this@SubscribeActivity))
            }
        }
        lifecycleScope.launchWhenStarted {
            val fragmentManager = supportFragmentManager
            val dialog = LoadingDialog()
            dialog.show(fragmentManager, "LoadingDialog")
            // The dialog stays up until querySkuList returns.
            billingManager.querySkuList()
            dialog.dismiss()
        }
    }

    val entrance: String get() = intent.getStringExtra("entrance")!!
    /**
     * This is created when the activity is constructed. The actor reads its channel in order, so a
     * second purchase request waits until the first startPurchase call returns.
     */
    val startPurchaseActor = lifecycleScope.actor<SkuDetails> {
        for (skuDetails in channel) {
            Firebase.analytics.logEvent("Subscribebutton_click", Bundle().apply { putString("entrance", entrance) })
            val purchaseResult = billingManager.startPurchase(this@SubscribeActivity, skuDetails)
            // 0: purchase succeeded, 1: canceled by the user, anything else: failed
            Firebase.analytics.logEvent(
                when (purchaseResult.billingResult.responseCode) {
                    0 -> "Subscribe_success"
                    1 -> "Subscribe_cancel"
                    else -> "Subscribe_fail"
                },
                Bundle().apply { putString("entrance", entrance) }
            )
            // Only a success closes the page; a cancel or failure leaves it open for another
            // attempt.
            if (purchaseResult.billingResult.responseCode == 0) finish()
        }
    }
}
