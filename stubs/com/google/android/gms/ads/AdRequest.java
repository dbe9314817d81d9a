// Stand-in for com.google.android.gms:play-services-ads (no version served here has both
// LoadAdError and InterstitialAd). No ad network: a load succeeds whenever an ad unit id is set.
package com.google.android.gms.ads;

/** Carries nothing: the stand-in ignores targeting and test devices. */
public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
