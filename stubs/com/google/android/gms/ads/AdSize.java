package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's AdSize (no ad service can be had here): only SMART_BANNER, a banner
 * as wide as its container and 50 dp high.
 */
public final class AdSize {

    public static final AdSize SMART_BANNER = new AdSize(50);

    final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
