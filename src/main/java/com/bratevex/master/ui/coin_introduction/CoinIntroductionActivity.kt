/*
 * Shows the coin introduction screen with one button. Clicks go to a main-thread actor. It just
 * closes the screen, unless the launching intent sets onlyFinish to false. In that case it first
 * records the click in the view model's preferences and opens GetCoinActivity.
 */
package com.bratevex.master.ui.coin_introduction

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.bratevex.master.databinding.ActivityCoinIntroductionBinding
import com.bratevex.master.ui.getcoin.GetCoinActivity
import base.BaseActivity as BindingActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.actor

class CoinIntroductionActivity : BindingActivity<ActivityCoinIntroductionBinding>() {

    companion object

    private val viewModel: CoinIntroductionViewModel by viewModels()

    override val viewBindingFactory: (LayoutInflater) -> ActivityCoinIntroductionBinding
        get() = CoinIntroductionViewBindingFactory

    override fun initView(binding: ActivityCoinIntroductionBinding) {
        with(binding) {
            // Clicks are queued into an actor so they are handled one at a time
            val clickActor = lifecycleScope.actor<View>(Dispatchers.Main.immediate) {
                for (clicked in channel) {
                    // A missing extra defaults to true, so a launch without it only finishes.
                    if (!intent.getBooleanExtra("onlyFinish", true)) {
                        viewModel.preferences.isClickCoinIntroduction = true
                        startActivity(Intent(this@CoinIntroductionActivity, GetCoinActivity::class.java))
                    }
                    finish()
                }
            }
            // The actor's channel has the default rendezvous capacity, so trySend delivers only
            // while the actor is waiting. A click that arrives mid-handling is dropped and its
            // failed result ignored.
            button.setOnClickListener { clickActor.trySend(it) }
        }
    }


}
