/*
 * Holds state for the report screen: the cache store, a flow of the current server taken from the
 * VPN manager at construction, and a visibility flag that starts true.
 */
package com.bratevex.master.ui.report;

import androidx.lifecycle.ViewModel;

import com.bratevex.master.manager.VpnManager;
import com.bratevex.network.model.Server;

import app.settings.CacheStore;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ReportViewModel extends ViewModel {
    public final CacheStore preferences;
    public final Flow<Server> server;
    public final MutableStateFlow<Boolean> visible;

    public ReportViewModel(VpnManager vpnManager, CacheStore preferences) {
        super();
        this.preferences = preferences;
        this.server = vpnManager.getCurrentVps();
        // A MutableStateFlow always holds a value, so collectors see true until it is changed.
        this.visible = StateFlowKt.MutableStateFlow(Boolean.TRUE);
    }
}
