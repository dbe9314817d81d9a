// Stand-in for com.facebook.android:audience-network-sdk (no version served here has
// buildLoadAdConfig). No ad network: a load succeeds whenever a placement id is set.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
