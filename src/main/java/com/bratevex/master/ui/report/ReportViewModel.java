package com.bratevex.master.ui.report;

import androidx.lifecycle.ViewModel;

import com.bratevex.master.manager.VpnManager;
import com.bratevex.network.model.Server;

import app.settings.CacheStore;

import td.b_2;
import td.e_2;

import z.c_2;

public final class ReportViewModel extends ViewModel {
    public final CacheStore preferences;
    public final b_2<Server> server;
    public final e_2<Boolean> visible;

    public ReportViewModel(VpnManager vpnManager, CacheStore preferences) {
        super();
        this.preferences = preferences;
        // This holds the same object as vpnManager.currentVps. visible starts as true.
        this.server = vpnManager.currentVps;
        this.visible = c_2.k(Boolean.TRUE);
    }
}
