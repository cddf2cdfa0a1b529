package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

/** Stand-in for the interstitial load callback (stubs/, see README). */
public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
