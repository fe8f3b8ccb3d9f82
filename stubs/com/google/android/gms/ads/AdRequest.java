package com.google.android.gms.ads;

import java.util.regex.Pattern;

/**
 * Stand-in for the ads SDK's AdRequest (no ad service can be had here). As with the real service,
 * a request is served only for an id of the ad-unit form ca-app-pub-digits/digits.
 */
public final class AdRequest {

    static final int ERROR_CODE_INVALID_REQUEST = 1;
    static final int ERROR_CODE_NETWORK_ERROR = 2;
    private static final Pattern AD_UNIT = Pattern.compile("ca-app-pub-\\d+/\\d+");

    private AdRequest() {
    }

    static boolean serves(String adUnitId) {
        return adUnitId != null && AD_UNIT.matcher(adUnitId).matches();
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
