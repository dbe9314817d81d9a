/*
 * Drives the ad handler that Settings_act creates. It checks that the banner lands in
 * banner_container, that a failing AdMob banner reload adds a Facebook banner once, and that
 * showInterstitial chooses a network by Utils.adpriority. The interstitial tests take the network
 * that reports "not loaded" afterwards as the one that was shown.
 */
package com.app.playandwin.playtowinn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;

import org.junit.Test;

public class AdRequestHandler_FbTest extends AppTest {
    /** Opens a screen with the given order and AdMob unit id, shows an interstitial; answers which stay loaded. */
    static String loadedAfterShow(String priority, String admobId) {
        // Both values are set before the screen opens, so the handler it creates sees them.
        Utils.adpriority = priority;
        Utils.ints2 = admobId;
        AdRequestHandler_Fb ads = open(Settings_act.class).adhandler_fb;
        // Idling the main looper lets the queued ad loads finish before showing.
        shadowOf(Looper.getMainLooper()).idle();
        ads.showInterstitial();
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        // For example, "admob false, facebook true" means the AdMob ad was shown and the Facebook
        // one is still waiting.
        return "admob " + ads.admob_int.isLoaded() + ", facebook " + ads.interstitialAd.isAdLoaded();
    }

    @Test
    public void bannerLandsInItsContainer() {
        Settings_act settings = open(Settings_act.class);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup container = settings.findViewById(R.id.banner_container);
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
    }

    @Test
    public void reloadedBannersJoinTheContainerOnce() {
        Settings_act settings = open(Settings_act.class);
        shadowOf(Looper.getMainLooper()).idle();
        com.google.android.gms.ads.AdView admob = settings.adhandler_fb.adview_google;
        admob.loadAd(new AdRequest.Builder().build());
        shadowOf(Looper.getMainLooper()).idle();
        // An empty unit id makes the next two AdMob loads fail. Despite two failures, the
        // container ends with only two children, the second a Facebook AdView.
        admob.setAdUnitId("");
        for (int i = 0; i < 2; i++) {
            admob.loadAd(new AdRequest.Builder().build());
            shadowOf(Looper.getMainLooper()).idle();
        }
        ViewGroup container = settings.findViewById(R.id.banner_container);
        assertEquals(2, container.getChildCount());
        assertTrue(container.getChildAt(1) instanceof com.facebook.ads.AdView);
    }

    @Test
    public void priorityZeroShowsAdMobFirst() {
        assertEquals("admob false, facebook true", loadedAfterShow("0", "admob-unit"));
    }

    @Test
    public void priorityOneShowsFacebookFirst() {
        assertEquals("admob true, facebook false", loadedAfterShow("1", "admob-unit"));
    }

    @Test
    public void withoutAdMobTheFacebookAdIsShown() {
        // Priority 0 with no AdMob id leaves both reporting false: AdMob never loaded, and the
        // Facebook ad was shown instead.
        assertEquals("admob false, facebook false", loadedAfterShow("0", ""));
    }
}
