// Stand-in for com.google.android.gms:play-services-ads (no version served here has both
// LoadAdError and InterstitialAd). No ad network: a load succeeds whenever an ad unit id is set.
package com.google.android.gms.ads;

public final class LoadAdError {
    private static final int CODE_NO_AD_UNIT_ID = 1;

    private final int code;

    LoadAdError(int code) {
        this.code = code;
    }

    /** The only failure the stand-in has: the ad unit id is null or empty. */
    static LoadAdError noAdUnitId() {
        return new LoadAdError(CODE_NO_AD_UNIT_ID);
    }

    public int getCode() {
        return code;
    }
}
