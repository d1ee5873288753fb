// Stand-in for AdMob's OnUserEarnedRewardListener (AdMob is not served): told when the user earns a reward.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
