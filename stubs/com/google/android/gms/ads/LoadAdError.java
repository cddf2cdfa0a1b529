package com.google.android.gms.ads;

/** Stand-in for the ads SDK's load error (stubs/, see README); the stand-in's loads never fail. */
public class LoadAdError {
}
