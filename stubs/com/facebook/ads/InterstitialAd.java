// Stand-in for com.facebook.android:audience-network-sdk (no version served here has
// buildLoadAdConfig). No ad network: a load succeeds whenever a placement id is set.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The load result is posted to the main looper and goes to the listener of that load's config.
 * show() of a loaded ad calls onInterstitialDisplayed at once and uses the ad up; it never
 * dismisses by itself.
 */
public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    public void loadAd(InterstitialAdLoadConfig config) {
        final boolean hasId = placementId != null && !placementId.isEmpty();
        listener = config.listener;
        final InterstitialAdListener loadListener = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = hasId;
            if (loadListener == null) {
                return;
            }
            if (hasId) {
                loadListener.onAdLoaded(this);
            } else {
                loadListener.onError(this, AdError.noPlacementId());
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void destroy() {
        loaded = false;
        listener = null;
    }

    /**
     * Nothing is drawn and onInterstitialDismissed never comes, unlike the SDK, which opens a
     * full-screen ad and reports when it is closed.
     */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            listener.onInterstitialDisplayed(this);
        }
    }

    public static final class InterstitialAdLoadConfigBuilder {
        private InterstitialAdListener listener;

        InterstitialAdLoadConfigBuilder() {
        }

        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialAdLoadConfig build() {
            return new InterstitialAdLoadConfig(listener);
        }
    }

    public static final class InterstitialAdLoadConfig {
        final InterstitialAdListener listener;

        InterstitialAdLoadConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }
}
