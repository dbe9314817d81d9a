// Stand-in for com.google.android.gms:play-services-ads (no version served here has both
// LoadAdError and InterstitialAd). No ad network: a load succeeds whenever an ad unit id is set.
package com.google.android.gms.ads;

/** Every callback is empty; the LoadAdError failure form passes the code on to the int form. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
        onAdFailedToLoad(error.getCode());
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClicked() {
    }
}
