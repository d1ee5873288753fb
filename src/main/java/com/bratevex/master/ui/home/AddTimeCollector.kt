/*
 * Shows the add-time layout for each true value it collects and removes it from layout entirely,
 * as GONE, for false.
 */
package com.bratevex.master.ui.home

import android.view.View
import com.bratevex.master.databinding.ContentMainBinding
import kotlinx.coroutines.flow.FlowCollector

class AddTimeCollector(
    private val binding: ContentMainBinding
) : FlowCollector<Boolean> {
    
     override suspend fun emit(isPro: Boolean) {
    binding.addTimeLayout.visibility =
        if (isPro) View.VISIBLE else View.GONE
}
}
