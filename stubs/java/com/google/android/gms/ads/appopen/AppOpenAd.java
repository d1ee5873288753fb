// Stand-in for AdMob's AppOpenAd (AdMob is not served): see StandInFullScreenAd.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.internal.StandInFullScreenAd;

public abstract class AppOpenAd extends StandInFullScreenAd {
    /**
     * Ignores context and request and calls back at once, unlike AdMob's asynchronous load.
     */
    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        load(adUnitId, callback, () -> new AppOpenAd() {});
    }

    public void show(Activity activity) {
        present(activity, null);
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
