/*
 * Tests tapping games in the signed-in home grid. Tapping opens PlayGame with the game's link and
 * coins, and leaving the game adds those coins once. Repeat opens of one game are limited per day,
 * games are blocked until the daily tasks are done, and no coins are added when the server is gone
 * on leaving.
 */
package com.app.playandwin.playtowinn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class GameAdapterTest extends AppTest {
    LoginActivity home;

    /** Taps the icon of the game at position in the home's laid-out grid. */
    void tap(int position) {
        // The RecyclerView creates no view holders until it is measured and laid out, and 1000 by
        // 1000 is large enough for the rows tapped here.
        int size = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY);
        home.gamesView.measure(size, size);
        home.gamesView.layout(0, 0, 1000, 1000);
        home.gamesView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.img).performClick();
    }

    @Test
    public void tapOpensTheGameAndLeavingItAddsItsCoins() {
        home = signIn("ann@example.com", "secret");
        tap(0);
        Intent play = nextStarted();
        assertEquals(PlayGame.class.getName(), play.getComponent().getClassName());
        // The link is the server's base URL plus the game's path, and game 1 is worth 10 coins.
        assertEquals(server.baseUrl() + "game/1", play.getStringExtra("gamelink"));
        assertEquals("10", play.getStringExtra("gamecoin"));
        PlayGame game = Robolectric.buildActivity(PlayGame.class, play).setup().get();
        game.onBackPressed();
        // PlayGame's leaving flag ignores this second press, so the balance ends at 10, not 20.
        game.onBackPressed();
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.addCoin) != null);
        assertEquals("10", LoginActivity.coinView.getText().toString());
        assertEquals("10", LoginActivity.userList.get(0).getBalance());
        assertEquals("10", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.addCoin)).getText().toString());
    }

    @Test
    public void tapsPastDailyViewsAreRefused() {
        home = signIn("ann@example.com", "secret");
        // The game at position 2 opens twice, and the third tap is refused with a toast and starts
        // no screen.
        tap(2);
        assertNotNull(nextStarted());
        tap(2);
        assertNotNull(nextStarted());
        tap(2);
        assertEquals("Coin Already Collected Please try Tommorow", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    @Test
    public void gamesWaitForTheDailyTasks() {
        home = signIn("ann@example.com", "secret");
        // Storing 1 under SNOW_DENSITY is the state in which the adapter asks for the daily tasks
        // first.
        home.getSharedPreferences("YOUR_PREF_NAME", 0).edit().putInt("SNOW_DENSITY", 1).commit();
        tap(0);
        assertEquals("Complete DailyChecking & Spinner Task First.!", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    @Test
    public void leavingWithoutTheServerAddsNoCoins() {
        home = signIn("ann@example.com", "secret");
        tap(0);
        PlayGame game = Robolectric.buildActivity(PlayGame.class, nextStarted()).setup().get();
        // Stopping the server after the game opens but before leaving makes the coin post fail.
        server.stop();
        game.onBackPressed();
        await(game::isFinishing);
        assertEquals("0", LoginActivity.coinView.getText().toString());
        // The error path only finishes the screen, so no coin dialog appears.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.addCoin));
    }
}
