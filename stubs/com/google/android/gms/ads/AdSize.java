// Stand-in for com.google.android.gms:play-services-ads (no version served here has both
// LoadAdError and InterstitialAd). No ad network: a load succeeds whenever an ad unit id is set.
package com.google.android.gms.ads;

import android.content.Context;

/** A banner height in dp; the banner itself takes the width its parent gives it. */
public final class AdSize {
    private static final int BANNER_HEIGHT_DP = 50;

    final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }

    /**
     * Ignores widthDp; the real height depends on it.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        return new AdSize(BANNER_HEIGHT_DP);
    }
}
