/*
 * Sets the two pro action views from each collected pro flag, then refreshes the add-time layout.
 */
package com.bratevex.master.ui.home

import android.view.View
import androidx.core.view.isVisible
import com.bratevex.master.databinding.ContentMainBinding
import kotlinx.coroutines.flow.FlowCollector

class ProActionCollector(
    private val binding: ContentMainBinding,
    private val activity: HomeActivity
) : FlowCollector<Boolean> {
    
     override suspend fun emit(isPro: Boolean) {
    // True hides proAction and shows isProAction, and false does the reverse.
    if (isPro) {
    binding.proAction.visibility = View.GONE
    binding.isProAction.visibility = View.VISIBLE
} else {
    binding.proAction.visibility = View.VISIBLE
    binding.isProAction.visibility = View.GONE
}
// Reads the coin model's current value rather than a collected one.
activity.updateAddTimeLayout(
    binding,
    activity.viewModel.coinModel.value,
    isPro
)

// Both pro actions end up hidden whatever the state
binding.proAction.isVisible = false
binding.isProAction.isVisible = false
}
}
