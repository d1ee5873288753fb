/*
 * View model for the coin introduction screen that exposes the cache store it is given.
 */
package com.bratevex.master.ui.coin_introduction;

import androidx.lifecycle.ViewModel;

import com.bratevex.master.manager.CoinManager;

import app.settings.CacheStore;

public final class CoinIntroductionViewModel extends ViewModel {
    public final CacheStore preferences;

    public CoinIntroductionViewModel(CoinManager coinManager, CacheStore preferences) {
        super();
        this.preferences = preferences;
    }
}
