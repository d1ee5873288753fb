package com.bratevex.master.ui.home;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.sdk.core.s_2;

public final class ServersResultListener implements ActivityResultCallback {
    public final HomeActivity activity;

    @Override
    public final void onActivityResult(Object obj) {
        HomeActivity activity1 = activity;
        ActivityResult result = (ActivityResult) obj;

        // -1 is Activity.RESULT_OK, meaning the servers screen returned a result. Any other code,
        // including back, reshows the home ad.
        if (result.getResultCode() == -1) {
            s_2.l(c0.a_2.n(activity1), null, null, new HomeActivity$serversLauncher$1$1(activity1, null), 3, null);
        } else {
            activity1.showHomeReshowAd();
        }
    }

    public ServersResultListener(HomeActivity activity) {
        this.activity = activity;
    }
}
