/*
 * Stand-in for the older Google Mobile Ads AdListener (the SDK is not served here): the events of
 * an older InterstitialAd.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
