// Stand-in for AdMob's RewardedInterstitialAd (AdMob is not served): see StandInFullScreenAd.
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.internal.StandInFullScreenAd;

public abstract class RewardedInterstitialAd extends StandInFullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest request, RewardedInterstitialAdLoadCallback callback) {
        load(adUnitId, callback, () -> new RewardedInterstitialAd() {});
    }

    /**
     * Ignores the activity, draws nothing and grants the reward at once, unlike AdMob.
     */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        present(activity, listener);
    }
}
