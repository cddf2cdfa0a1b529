package com.google.android.gms.ads;

/** Stand-in for an ad request (stubs/, see README). */
public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
