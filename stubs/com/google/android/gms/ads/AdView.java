// Stand-in for com.google.android.gms:play-services-ads (no version served here has both
// LoadAdError and InterstitialAd). No ad network: a load succeeds whenever an ad unit id is set.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * A plain grey banner placeholder, as wide as its parent allows and as high as its AdSize
 * (50dp when none is set). The load result is posted to the main looper and goes to the
 * listener set at that time.
 */
public class AdView extends View {
    private static final int DEFAULT_HEIGHT_DP = 50;

    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * A missing ad unit id is reported to the listener here; the real AdView throws
     * IllegalStateException instead, also when no ad size is set.
     */
    public void loadAd(AdRequest request) {
        final boolean hasId = adUnitId != null && !adUnitId.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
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

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightDp = adSize != null ? adSize.heightDp : DEFAULT_HEIGHT_DP;
        int heightPx = Math.round(heightDp * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(heightPx, heightMeasureSpec));
    }
}
