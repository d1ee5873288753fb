package com.bratevex.master.ui.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle

/**
 * Collects [HomeViewModel.events] while the Activity is at least STARTED and hands
 * each event to [HomeEventCollector].
 */
suspend fun HomeActivity.collectHomeEvents() {
    // Upstream collection is cancelled below STARTED and restarted on return, unlike the pausing
    // observers.
    viewModel.events.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collect(HomeEventCollector(this))
}
