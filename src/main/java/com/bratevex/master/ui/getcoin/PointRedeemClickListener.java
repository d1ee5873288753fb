/*
 * Handles the point-redeem button on the get-coin screen. It logs an analytics event, then starts
 * the view model's coin exchange in the activity's lifecycle scope, where it is cancelled if the
 * activity is destroyed.
 */
package com.bratevex.master.ui.getcoin;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PointRedeemClickListener implements android.view.View.OnClickListener {
    public final GetCoinActivity activity;

    public PointRedeemClickListener(GetCoinActivity getCoinActivity) {
        this.activity = getCoinActivity;
    }

    @Override
    public final void onClick(View view) {
        GetCoinActivity activity = this.activity;

        // Logged on every click, before and regardless of the exchange's outcome.
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("Pointreddemtime_click", null);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> activity.getViewModel().coinExchange((kotlin.coroutines.Continuation) continuation));
    }

}
