/*
 * Routes each click by a fixed type, so one listener class serves two screens, and target holds
 * the activity given at construction.
 */
package com.bratevex.master.ui.getcoin;

import android.view.View;

import androidx.activity.ComponentActivity;

import base.BaseActivity;

import com.bratevex.master.ui.report.ReportActivity;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

// Shared click handler: type 0 acts on the get-coin screen, any other type goes back from the report screen.
public final class GetCoinClickListener implements android.view.View.OnClickListener {
    public final Object target;
    public final int type;

    /**
     * The activity must match the type: type 0 needs a GetCoinActivity and any other type needs a
     * ReportActivity, or the cast in onClick throws ClassCastException.
     */
    public GetCoinClickListener(BaseActivity activity, int type) {
        this.type = type;
        this.target = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                GetCoinActivity activity = (GetCoinActivity) this.target;
                // The daily claim runs in the activity's lifecycle scope, so it is cancelled if
                // the activity is destroyed first.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> activity.getViewModel().dailyGet((kotlin.coroutines.Continuation) continuation));
                return;
            default:
                ComponentActivity reportActivity = (ReportActivity) this.target;
                // Going through the dispatcher lets any enabled back callback get the event before
                // the default back handling.
                reportActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
        }
    }
}
