/*
 * Clicks each row of Settings_act and checks what it starts. The today-task row depends on state:
 * while the task is open it starts TodayTaskActivity, and once its coins are collected it shows a
 * dialog instead and starts nothing. The other rows start fixed screens or a market link, even
 * without a sign-in.
 */
package com.app.playandwin.playtowinn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.TextView;

import com.app.TodayTaskActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class Settings_actTest extends AppTest {
    /**
     * Returns the class name for an explicit intent, or the action and data joined by a space for
     * an implicit one, such as the rate-us row's VIEW intent with its market link.
     */
    static String clickedOpens(Settings_act settings, int row) {
        settings.findViewById(row).performClick();
        Intent started = nextStarted();
        return started.getComponent() != null ? started.getComponent().getClassName() : started.getAction() + " " + started.getData();
    }

    @Test
    public void todayTaskRowOpensTheTaskWhileItIsOpen() {
        signIn("ann@example.com", "secret");
        Settings_act settings = open(Settings_act.class);
        settings.findViewById(R.id.todaytask).performClick();
        Intent[] started = new Intent[1];
        // The row decides asynchronously, so the started intent is polled until one appears; the
        // one-element array lets the lambda hand it out.
        await(() -> (started[0] = nextStarted()) != null);
        assertEquals(TodayTaskActivity.class.getName(), started[0].getComponent().getClassName());
    }

    @Test
    public void todayTaskRowShowsCompletedOnceCollected() {
        signIn("ann@example.com", "secret");
        TodayTaskActivity task = open(TodayTaskActivity.class);
        // collectCoins is static and marks the task done; the task screen then finishes, and
        // waiting for that ensures the settings click sees the completed state.
        TodayTaskActivity.collectCoins();
        await(task::isFinishing);
        open(Settings_act.class).findViewById(R.id.todaytask).performClick();
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.addCoin) != null);
        assertEquals("Today Task Completed!", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.addCoin)).getText().toString());
        // When the completed dialog is shown, no screen is started.
        assertNull(nextStarted());
    }

    @Test
    public void otherRowsOpenTheirScreens() {
        Settings_act settings = open(Settings_act.class);
        assertEquals(DemoCasgOut.class.getName(), clickedOpens(settings, R.id.cashout));
        assertEquals(VerifyMeActivity.class.getName(), clickedOpens(settings, R.id.verifyme));
        assertEquals(HelpActivity.class.getName(), clickedOpens(settings, R.id.help));
        assertEquals(Intent.ACTION_VIEW + " market://details?id=" + settings.getPackageName(), clickedOpens(settings, R.id.rateus));
    }
}
