/*
 * Tests the daily task screen. After sign-in it loads a task link, and its download button opens
 * that link and starts AddPackageService. A package-added broadcast after the download credits 50
 * coins and closes the screen. An install without a prior download credits nothing, and a download
 * with no loaded task starts nothing. Reopening the screen after the coins are collected closes it
 * at once with a toast.
 */
package com.app.playandwin.playtowinn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.app.TodayTaskActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class TodayTaskActivityTest extends AppTest {
    /**
     * This is the link the test server hands out for the task; the install broadcast names the
     * same package.
     */
    static final String LINK = "market://details?id=com.example.taskapp";

    /**
     * taskLink is private, so it is read by reflection; null means the task has not loaded yet.
     */
    static String link(TodayTaskActivity task) {
        try {
            java.lang.reflect.Field field = TodayTaskActivity.class.getDeclaredField("taskLink");
            field.setAccessible(true);
            return (String) field.get(task);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Signs in and waits until the task link arrives, so later clicks act on a loaded task.
     */
    static TodayTaskActivity openTask() {
        signIn("ann@example.com", "secret");
        TodayTaskActivity task = open(TodayTaskActivity.class);
        await(() -> link(task) != null);
        return task;
    }

    static void packageAdded() {
        // Robolectric only records startService calls, so the service is created here so that it
        // exists when the broadcast is sent.
        Robolectric.buildService(AddPackageService.class).create();
        // The data URI names the package in the "package:" form that ACTION_PACKAGE_ADDED uses.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.taskapp")));
    }

    @Test
    public void downloadOpensTheLinkAndWatchesInstalls() {
        TodayTaskActivity task = openTask();
        assertEquals(LINK, link(task));
        task.findViewById(R.id.download_image).performClick();
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(LINK), view.getData());
        // getNextStartedService takes the first recorded service start, which must be
        // AddPackageService.
        assertEquals(AddPackageService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void downloadWithoutTheTaskOpensNothing() {
        signIn("ann@example.com", "secret");
        // Stopping the server before opening leaves the task link null, so the click must start
        // nothing and isTaskStarted must stay false.
        server.stop();
        TodayTaskActivity task = open(TodayTaskActivity.class);
        settle();
        task.findViewById(R.id.download_image).performClick();
        assertNull(nextStarted());
        assertFalse(TodayTaskActivity.isTaskStarted);
    }

    @Test
    public void installAfterDownloadCollectsCoinsAndCloses() {
        TodayTaskActivity task = openTask();
        task.findViewById(R.id.download_image).performClick();
        // The install credits 50 coins, and both the home screen's static coinView and this
        // screen's coin view then show the new balance.
        packageAdded();
        await(task::isFinishing);
        assertEquals("50", LoginActivity.coinView.getText().toString());
        assertEquals("50", ((TextView) task.findViewById(R.id.coin)).getText().toString());
    }

    @Test
    public void installBeforeDownloadCollectsNothing() {
        TodayTaskActivity task = openTask();
        // No download click has marked the task as started, so this install must be ignored.
        packageAdded();
        settle();
        assertFalse(task.isFinishing());
        assertEquals("0", LoginActivity.coinView.getText().toString());
    }

    @Test
    public void collectedTaskClosesTheScreen() {
        TodayTaskActivity first = openTask();
        // collectCoins is called directly instead of going through a download and an install; any
        // task screen opened afterwards must finish itself with a toast.
        TodayTaskActivity.collectCoins();
        await(first::isFinishing);
        TodayTaskActivity again = open(TodayTaskActivity.class);
        await(again::isFinishing);
        assertEquals("Today task completed", ShadowToast.getTextOfLatestToast());
    }
}
