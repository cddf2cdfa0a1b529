package com.google.android.gms.ads.initialization;

/** Stand-in for the ads SDK's initialization status (stubs/, see README). */
public interface InitializationStatus {
}
