// Stand-in for com.facebook.android:audience-network-sdk (no version served here has
// buildLoadAdConfig). No ad network: a load succeeds whenever a placement id is set.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * A plain grey banner placeholder, as wide as its parent allows and as high as its AdSize.
 * The load result is posted to the main looper and goes to the listener of that load's config
 * (none for loadAd()).
 */
public class AdView extends View implements Ad {
    private final String placementId;
    private final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
        setBackgroundColor(Color.LTGRAY);
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    public void loadAd() {
        loadAd(new AdViewLoadConfig(null));
    }

    public void loadAd(AdViewLoadConfig config) {
        final boolean hasId = placementId != null && !placementId.isEmpty();
        final AdListener listener = config.listener;
        // The result comes on the next main-looper turn without any network request, unlike the
        // Audience Network SDK, which fetches an ad and can fail for no fill.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (hasId) {
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, AdError.noPlacementId());
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightPx = Math.round(adSize.heightDp * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(heightPx, heightMeasureSpec));
    }

    public static final class AdViewLoadConfigBuilder {
        private AdListener listener;

        AdViewLoadConfigBuilder() {
        }

        public AdViewLoadConfigBuilder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdViewLoadConfig build() {
            return new AdViewLoadConfig(listener);
        }
    }

    public static final class AdViewLoadConfig {
        final AdListener listener;

        AdViewLoadConfig(AdListener listener) {
            this.listener = listener;
        }
    }
}
