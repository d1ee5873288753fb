/*
 * View model for the free-time introduction screen that exposes the coin manager given at
 * construction.
 */
package com.bratevex.master.ui.freetime_introduction;

import androidx.lifecycle.ViewModel;

import com.bratevex.master.manager.CoinManager;

public final class FreeTimeIntroductionViewModel extends ViewModel {
    public final CoinManager coinManager;

    public FreeTimeIntroductionViewModel(CoinManager coinManager) {
        super();
        this.coinManager = coinManager;
    }
}
