// Stand-in for com.google.android.gms:play-services-ads (no version served here has both
// LoadAdError and InterstitialAd). No ad network: a load succeeds whenever an ad unit id is set.
package com.google.android.gms.ads.formats;

/** Only used as a field type by the app; never created here. */
public abstract class UnifiedNativeAd {
}
