// Stand-in for com.facebook.android:audience-network-sdk (no version served here has
// buildLoadAdConfig). No ad network: a load succeeds whenever a placement id is set.
package com.facebook.ads;

/** A banner height in dp. */
public final class AdSize {
    /**
     * Only this size exists here, unlike the SDK, which has more banner and rectangle sizes.
     */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
