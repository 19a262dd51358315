package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's ad listener: the callbacks that InterstitialAd reports to.
 */
public abstract class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
