/*
 * Shows a rating screen for the current server. The star row's visibility and the server's
 * country, name and IP come from two view-model flows that are collected only while the activity
 * is at least started. Tapping a star selects it and every star before it, logs an analytics
 * event, and opens either a feedback mail or the app's store listing. Two seconds later, the
 * preference flag for a rating tap is set.
 */
package com.bratevex.master.ui.report

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import com.bratevex.ad.common.AdSize
import com.bratevex.master.databinding.ActivityReportBinding
import com.bratevex.master.ext.showAd
import com.flashmax.proxy.R
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import w3.AdOptions
import base.BaseActivity

class ReportActivity : BaseActivity<ActivityReportBinding>() {

    private val viewModel by viewModels<ReportViewModel>()

    override val viewBindingFactory: (LayoutInflater) -> ActivityReportBinding =
        ActivityReportBinding::inflate

    override fun initView(binding: ActivityReportBinding): Unit = binding.run {
        toolbar.setNavigationOnClickListener { finish() }

        // Each child's index becomes the rating value, so the first star passes 0 and the fifth
        // passes 4.
        starLayout.children.forEachIndexed { index, view ->
            view.setOnClickListener { onClickStar(binding, index) }
        }

        lifecycleScope.launch {
            // Collection pauses while the activity is below STARTED and resumes when it returns.
            lifecycle.whenStateAtLeast(Lifecycle.State.STARTED) {
                viewModel.visible.collect { visible ->
                    starLayout.isVisible = visible
                }
            }
        }

        lifecycleScope.launch {
            lifecycle.whenStateAtLeast(Lifecycle.State.STARTED) {
                // Upstream work runs on the IO dispatcher. Conflate keeps only the newest server
                // when several arrive before one is rendered. A null server fills all three
                // templates with empty text.
                viewModel.server.flowOn(Dispatchers.IO).conflate().collect { server ->
                    country.text =
                        TextUtils.expandTemplate(getText(R.string.country_s), server?.country ?: "")
                    alias.text =
                        TextUtils.expandTemplate(getText(R.string.server_name_s), server?.name ?: "")
                    ip.text =
                        TextUtils.expandTemplate(getText(R.string.ip_s), server?.ip ?: "")
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        Firebase.analytics.logEvent("Reportpage_display", null)
        // This runs on every start, so returning to the screen requests another ad unless the
        // ad-free flag is set.
        if (!isAdFree) {
            showAd(this, "Report", arrayOf<String>(), binding.adLayout, AdSize.Medium, AdOptions.DEFAULT)
        }
    }

    fun onClickStar(binding: ActivityReportBinding, value: Int) {
        setStar(binding, value)
        // Low ratings open a feedback mail, high ratings open the store page
        lifecycleScope.launch {
            when {
                // Indices below 4 mean one to four stars on a five-star row. For example, tapping
                // the third star passes 2 and opens mail.
                value < 4 -> {
                    Firebase.analytics.logEvent("Scoring_mailbox", null)
                    try {
                        val uri = Uri.parse("mailto:contact@mail.example")
                        val intent = Intent(Intent.ACTION_SENDTO, uri)
                        // The recipient is taken from the URI's scheme-specific part, so it
                        // matches the address in the intent data.
                        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(uri.schemeSpecificPart))
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                else -> {
                    Firebase.analytics.logEvent("Scoring_store", null)
                    val appPackageName = packageName
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data =
                            Uri.parse("market://details?id=$appPackageName")
                        intent.setPackage("com.android.vending") // 指定使用 Google Play 商店打开
                        // The store app is tried first. If nothing resolves it, the web listing is
                        // tried, and if that has no handler either, nothing opens.
                        if (intent.resolveActivity(packageManager) != null) {
                            startActivity(intent)
                        } else {
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data =
                                Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                            if (intent.resolveActivity(packageManager) != null) {
                                startActivity(intent)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // The coroutine is bound to the activity's lifecycle, so leaving within these two
            // seconds cancels it before the flag is written.
            delay(2000L)
            viewModel.preferences.isClickStar = true
        }
    }

    /**
     * Selects every star up to and including the tapped index. For example, value 2 selects
     * indices 0, 1 and 2 and clears the rest.
     */
    private fun setStar(binding: ActivityReportBinding, value: Int) {
        binding.starLayout.children.forEachIndexed { index, view ->
            view.isSelected = index <= value
        }
    }

}
