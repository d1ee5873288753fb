/*
 * Introduces free time and, when the button is pressed, spends one coin through the view model's
 * coin manager while a loading dialog is shown. On success it returns RESULT_OK to the caller, and
 * in either case the screen then closes.
 */
package com.bratevex.master.ui.freetime_introduction

import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.bratevex.master.databinding.ActivityFreetimeIntroductionBinding
import com.bratevex.master.ui.common.LoadingDialog
import base.BaseActivity as BaseViewModelActivity
import common.ButtonClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.actor

class FreeTimeIntroductionActivity : BaseViewModelActivity<ActivityFreetimeIntroductionBinding>() {
    private val viewModel by viewModels<FreeTimeIntroductionViewModel>()

    override val viewBindingFactory: (LayoutInflater) -> ActivityFreetimeIntroductionBinding =
        ActivityFreetimeIntroductionBinding::inflate

    override fun initView(binding: ActivityFreetimeIntroductionBinding): Unit = binding.run {
        // Button clicks are handed to an actor on the main thread and processed one after another
        val clicks = lifecycleScope.actor<View>(Dispatchers.Main.immediate) {
            for (view in channel) {
                val dialog = LoadingDialog()
                dialog.show(supportFragmentManager, "LoadingDialog")
                // The dialog is shown before this call and dismissed after it, whatever the
                // result.
                val result = viewModel.coinManager.spendCoins(1)
                if (result.success) {
                    // On failure no result is set, so the caller receives the default
                    // RESULT_CANCELED.
                    setResult(RESULT_OK)
                }
                dialog.dismiss()
                finish()
            }
        }
        button.setOnClickListener(ButtonClickListener(clicks))
    }
}
