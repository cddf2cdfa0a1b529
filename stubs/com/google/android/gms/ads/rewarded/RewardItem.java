package com.google.android.gms.ads.rewarded;

/** Stand-in for the rewarded ad's reward (stubs/, see README). */
public interface RewardItem {
}
