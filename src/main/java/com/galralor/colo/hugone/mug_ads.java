package com.galralor.colo.hugone;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * A screen's interstitial: set ADMOB_INTERSTITIAL_ID, load it, and show it once it has loaded.
 */
public class mug_ads {

    public String ADMOB_INTERSTITIAL_ID;
    private final InterstitialAd interstitial;

    public mug_ads(Activity activity) {
        interstitial = new InterstitialAd(activity);
    }

    public void LoadInterstitial() {
        interstitial.setAdUnitId(ADMOB_INTERSTITIAL_ID);
        interstitial.loadAd(new AdRequest.Builder().build());
    }

    // An interstitial that has not loaded (yet, or at all) is not shown.
    public void ShowInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }
}
