package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's AdListener (no ad service can be had here): the callbacks that the
 * screens override, doing nothing by default.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
