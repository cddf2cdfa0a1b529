package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

/** Stand-in for the interstitial ad (stubs/, see README): a placeholder shown as a dialog. */
public class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // The ad unit id and request are ignored here.
        MobileAds.deliver(new InterstitialAd(), callback);
    }

    public void show(Activity activity) {
        AdDialog.show(activity);
    }
}
