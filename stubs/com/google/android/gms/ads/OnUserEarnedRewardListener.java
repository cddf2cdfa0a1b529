package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

/** Stand-in for the rewarded ad's reward listener (stubs/, see README). */
public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem reward);
}
