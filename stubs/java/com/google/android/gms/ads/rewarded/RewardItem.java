// Stand-in for AdMob's RewardItem (AdMob is not served): the reward handed to OnUserEarnedRewardListener.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
