// Stand-in for com.google.android.gms:play-services-ads (no version served here has both
// LoadAdError and InterstitialAd). No ad network: a load succeeds whenever an ad unit id is set.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The load result is posted to the main looper and goes to the listener set at that time.
 * show() of a loaded ad calls onAdOpened at once and uses the ad up; it never closes by itself.
 */
public class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * A missing ad unit id fails through the listener here; the real InterstitialAd throws
     * IllegalStateException instead.
     */
    public void loadAd(AdRequest request) {
        final boolean hasId = adUnitId != null && !adUnitId.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = hasId;
            AdListener listener = adListener;
            if (listener == null) {
                return;
            }
            if (hasId) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(LoadAdError.noAdUnitId());
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (adListener != null) {
            adListener.onAdOpened();
        }
    }
}
