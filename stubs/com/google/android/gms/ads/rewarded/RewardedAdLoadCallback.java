package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

/** Stand-in for the rewarded ad's load callback (stubs/, see README). */
public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
