// Stand-in for AdMob's InterstitialAd (AdMob is not served): see StandInFullScreenAd.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.internal.StandInFullScreenAd;

public abstract class InterstitialAd extends StandInFullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        load(adUnitId, callback, () -> new InterstitialAd() {});
    }

    /**
     * Ignores the activity and draws nothing, unlike AdMob.
     */
    public void show(Activity activity) {
        present(activity, null);
    }
}
