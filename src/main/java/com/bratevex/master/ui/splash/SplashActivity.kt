/*
 * Shows a splash screen that either sends a user who has not agreed to privacy terms to the
 * privacy screen, or preloads start ads, plays a Lottie animation and, for non-premium users,
 * waits for and shows a start ad before opening the home screen. initView runs startAd, which
 * drives the progress bar through animateProgress and polls loadAd under a clamped time limit.
 * Navigation runs only after startAd returns.
 */
package com.bratevex.master.ui.splash

import adformat.AdExtras
import ads.AdRequest
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.os.SystemClock
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenCreated
import base.BaseActivity
import com.bratevex.ad.AdCallbacks
import com.bratevex.ad.bean.AdLoadTask
import com.bratevex.master.databinding.ActivitySplashBinding
import com.bratevex.master.ext.playSegment as animateLottie
import com.bratevex.master.ui.home.HomeActivity
import com.bratevex.master.ui.privacy.PrivacyActivity
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import javax.inject.Inject
import kotlin.coroutines.coroutineContext
import kotlin.math.max
import kotlin.math.min
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.yield
import constants.AdPlaces
import app.settings.CacheStore
import app.settings.GlobalConfig

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity<ActivitySplashBinding>() {
    @Inject
    lateinit var preferences: CacheStore
    private var progressAnimator: ValueAnimator? = null
    // The scene the start ad is shown in, for the ad log
    private val adScene = "Start"
    override val viewBindingFactory: (LayoutInflater) -> ActivitySplashBinding = ActivitySplashBinding::inflate

    override fun initView(binding: ActivitySplashBinding): Unit = binding.run {
        // Without agreement only the privacy screen is started: this activity is not finished and
        // no ad is loaded.
        if (!preferences.isAgreePrivacy) startActivity(Intent(this@SplashActivity, PrivacyActivity::class.java))
        else {
            (AdPlaces.StartScreen.PRIMARY + AdPlaces.StartScreen.FALLBACK).takeIf { it.isNotEmpty() }?.toList()
                .let { ids -> AdCallbacks.load(AdRequest(this@SplashActivity, ids, null, true)) }
            lifecycleScope.launchWhenCreated {
                // Launched in lifecycleScope rather than as a child, so the join below waits only
                // for the ad flow and the Lottie child does not hold back navigation.
                val loadAdJob = lifecycleScope.launchWhenCreated { startAd() }
                launch {
                    whenCreated {
                        lottie.animateLottie(0f, 1f, 1f)
                    }
                }
                loadAdJob.join()
                lifecycleScope.launchWhenCreated {
                    // The extra defaults to true, so only a caller passing false skips the home
                    // screen and the splash just finishes.
                    if (intent.getBooleanExtra("cool_in", true)) startActivity(
                        Intent(
                            this@SplashActivity,
                            HomeActivity::class.java
                        )
                    )
                    finish()
                }
            }
        }
    }

    private suspend fun ActivitySplashBinding.startAd() {
        if (!preferences.isPremium) {
            // Clamps the configured wait to 5..60 seconds, or 10 when unset: 3 gives 5 and 90
            // gives 60.
            val maxWait = max(5, min(GlobalConfig.adWaitSeconds ?: 10, 60))
            val startTime = SystemClock.uptimeMillis()
            animateProgress(100, maxWait * 1000L)

            // Null when no ad arrives within maxWait, the same span the progress bar was set to
            // fill over.
            val ad = withTimeoutOrNull(maxWait.seconds) {
                loadAd(maxWait.seconds)
            }
            val elapsedTime = SystemClock.uptimeMillis() - startTime
            // Keeps the splash up for at least one second: an ad ready after 300 ms leaves 700 ms
            // of animation and delay.
            val remainingTime = 1000 - elapsedTime
            if (remainingTime > 0) {
                animateProgress(100, remainingTime)
                delay(remainingTime)
            }
            // Completed once the shown ad reports back, or right away when nothing was shown
            CompletableDeferred<Boolean>(coroutineContext.job).also { completableJob ->
                val isShow = ad?.ad?.show(this@SplashActivity) {
                    scene = this@SplashActivity.adScene
                    onFullScreen = { completableJob.complete(true) }
                }
                if (isShow == true) Firebase.analytics.logEvent("Start_display", null)
                else completableJob.complete(false)
                // Suspends until the shown ad's full-screen callback fires, so the join in
                // initView holds navigation until then.
                completableJob.await()
            }
        }
    }

    /**
     * Retries until a request yields an open or AdExtras-typed task within timeout, yielding
     * between attempts; otherwise only the caller's withTimeoutOrNull ends the loop.
     */
    private suspend fun loadAd(timeout: Duration): AdLoadTask {
        while (true) {
            AdPlaces.StartScreen.PRIMARY.takeIf { it.isNotEmpty() }?.toList()
                .let { ids -> AdCallbacks.load(AdRequest(this, listOf("Start"), ids, true)) }
                .ofTypes(*AdExtras.ids, "open")
                .await(timeout)
                ?.let { return it }
            yield()
        }
    }

    private fun ActivitySplashBinding.animateProgress(progress: Int, durationMillis: Long) {
        // Starting from the bar's current value lets the one-second top-up continue from where the
        // long animation stopped.
        progressAnimator?.cancel()
        progressAnimator = ValueAnimator.ofInt(progressIndicator.progress, progress)
            .setDuration(durationMillis)
            .apply {
                addUpdateListener { progressIndicator.setProgressCompat(it.animatedValue as Int, false) }
                start()
            }
    }

    override fun onDestroy() {
        // A finished splash leaves no animator holding the binding.
        progressAnimator?.cancel()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Disable back button during splash
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
