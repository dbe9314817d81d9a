/*
 * Covers the splash screen's first launch and its later launches. On the first launch it stores
 * the server base URL under "ads" and the ad ids under "ints", "ints2" and "ints3". It sets the
 * my_first_time flag only after a successful fetch and opens LoginActivity after an 8 s delay.
 * Later launches load the cached preferences into Utils instead. Pressing back during the delay
 * starts nothing, and with no network a dialog appears whose OK restarts the splash and finishes
 * the current one.
 */
package com.app.playandwin.playtowinn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class SplashTest extends AppTest {
    Context app = RuntimeEnvironment.getApplication();

    @Before
    public void noUrlYet() {
        // Utils.ads is static and would carry over from an earlier test, so it is cleared to make
        // the check that the splash sets it meaningful.
        Utils.ads = "";
    }

    static String pref(String key) {
        return SplashscreenActivity.getPreference(RuntimeEnvironment.getApplication(), key);
    }

    /**
     * The flag sits in the "my_first_time" preferences file under a key of the same name; the
     * tests expect it to be true only after a fetch succeeded.
     */
    static boolean fetchDone() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("my_first_time", 0).getBoolean("my_first_time", false);
    }

    static String startedClass() {
        Intent next = nextStarted();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void firstLaunchStoresUrlAndAdIdsThenOpensLoginAfterEightSeconds() {
        open(SplashscreenActivity.class);
        // The wait ends once "ints3" is non-empty; only then are the other stored values checked.
        await(() -> !pref("ints3").isEmpty());
        assertEquals(server.baseUrl(), pref("ads"));
        assertEquals(server.baseUrl(), Utils.ads);
        assertEquals("ca-app-pub-3940256099942544/1033173712", pref("ints"));
        assertEquals("ca-app-pub-3940256099942544/1033173713", pref("ints2"));
        assertTrue(fetchDone());
        // The delay is checked from both sides: 7.9 s more of looper time starts nothing, and a
        // further 100 ms starts LoginActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7900));
        assertNull(nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(LoginActivity.class.getName(), startedClass());
    }

    @Test
    public void failedFirstFetchIsTriedAgainNextLaunch() {
        // With the server stopped, the first fetch fails, so the flag must stay false and the next
        // launch fetches again.
        server.stop();
        open(SplashscreenActivity.class);
        settle();
        assertFalse(fetchDone());
    }

    @Test
    public void backDuringTheDelayOpensNothing() {
        // Setting the flag first skips the fetch, so only the delayed start is under test.
        app.getSharedPreferences("my_first_time", 0).edit().putBoolean("my_first_time", true).commit();
        ActivityController<SplashscreenActivity> splash = Robolectric.buildActivity(SplashscreenActivity.class).setup();
        splash.get().onBackPressed();
        // The activity is destroyed before the 9 s idle, which runs past the 8 s delay, and still
        // no start may be recorded.
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertNull(nextStarted());
    }

    @Test
    public void laterLaunchUsesCachedValues() {
        app.getSharedPreferences("my_first_time", 0).edit().putBoolean("my_first_time", true).commit();
        // These seed the cache for a later launch; "ints" gets a marker value so the test can tell
        // it was read from preferences and left unchanged.
        SplashscreenActivity.setPreference(app, "ads", server.baseUrl());
        SplashscreenActivity.setPreference(app, "ints", "cached-id");
        Activity next = Launch.follow(open(SplashscreenActivity.class));
        settle();
        assertTrue(next instanceof LoginActivity);
        assertEquals(server.baseUrl(), Utils.ads);
        assertEquals("cached-id", Utils.ints);
        assertEquals("cached-id", pref("ints"));
    }

    @Test
    public void noNetworkShowsDialogWhoseOkRestartsSplash() {
        // A null active network makes the splash treat the device as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashscreenActivity splash = open(SplashscreenActivity.class);
        // The dialog may appear after the activity is set up, so the looper is idled in 1 s steps
        // until the dialog exists and has its OK button.
        Launch.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.ok) != null, Duration.ofSeconds(1));
        assertNull(nextStarted());
        assertFalse(fetchDone());
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        // OK starts a fresh splash and finishes this one.
        assertEquals(SplashscreenActivity.class.getName(), startedClass());
        assertTrue(splash.isFinishing());
    }
}
