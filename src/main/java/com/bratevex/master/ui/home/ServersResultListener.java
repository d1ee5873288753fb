/*
 * Handles the result of the server-list screen launched from home. A confirmed result starts the
 * servers launcher action in the home activity's lifecycle scope, and anything else reshows the
 * home ad.
 */
package com.bratevex.master.ui.home;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ServersResultListener implements ActivityResultCallback<ActivityResult> {
    public final HomeActivity activity;

    @Override
    public final void onActivityResult(ActivityResult obj) {
        HomeActivity activity1 = activity;
        ActivityResult result = (ActivityResult) obj;

        // -1 is Activity.RESULT_OK. A cancelled result (0) or any other code goes to the ad
        // branch.
        if (result.getResultCode() == -1) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity1), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ServersLauncherAction(activity1).invoke(continuation));
        } else {
            activity1.showHomeReshowAd();
        }
    }

    public ServersResultListener(HomeActivity activity) {
        this.activity = activity;
    }
}
