package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for the Google Mobile Ads SDK (stubs/, see README): ads are a service not rebuilt here.
 * Every load succeeds with a placeholder ad, one second later on the main looper (tests: idleFor).
 */
public class MobileAds {
    /**
     * A fixed delay in this stub; real loads take as long as the network does and may fail.
     */
    static final long LOAD_MILLIS = 1000;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus() {
        }));
    }

    /** Hands the ad to the callback when the load completes. */
    public static <AdT> void deliver(AdT ad, AdLoadCallback<AdT> callback) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> callback.onAdLoaded(ad), LOAD_MILLIS);
    }
}
