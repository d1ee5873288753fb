// Stand-in for AdMob's RewardedAd (AdMob is not served): see StandInFullScreenAd.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.internal.StandInFullScreenAd;

public abstract class RewardedAd extends StandInFullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        load(adUnitId, callback, () -> new RewardedAd() {});
    }

    /**
     * Draws nothing and grants the reward at once, unlike AdMob.
     */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        present(activity, listener);
    }
}
