/*
 * Tests the colour quiz FunRewardActivity for a signed-in user. Each round shows a swatch and asks
 * whether it is a named colour, and answerIsTrue holds the right answer, so answer() can press
 * Correct or Wrong deliberately. A right answer posts to the server and adds 5 coins, and the
 * sixth right answer in a day closes the screen. The tests check balance, progress, the end-of-day
 * dialog, a failed submit and a wrong answer.
 */
package com.app.playandwin.playtowinn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

public class FunRewardActivityTest extends AppTest {
    FunRewardActivity game;

    @Before
    public void openGame() {
        signIn("ann@example.com", "secret");
        game = open(FunRewardActivity.class);
    }

    void answer(boolean right) {
        // Picks the button from answerIsTrue, so answer(true) is right whatever colour is shown.
        game.findViewById(game.answerIsTrue == right ? R.id.Correct : R.id.Wrong).performClick();
    }

    /** Gives the day's five right answers, each after the last one's reply. */
    void answerAllForToday() {
        for (int i = 1; i <= 5; i++) {
            // The balance expected after the i-th right answer: 5, 10, 15, 20, 25.
            String coins = String.valueOf(5 * i);
            answer(true);
            // Waiting for each reply keeps the five submissions from overlapping.
            await(() -> coins.equals(balance()));
        }
    }

    static String balance() {
        return LoginActivity.userList.get(0).getBalance();
    }

    @Test
    public void rightAnswerRaisesBalanceAndProgress() {
        answer(true);
        await(() -> "5".equals(balance()));
        assertEquals("5", LoginActivity.coinView.getText().toString());
        assertEquals("5", ((TextView) game.findViewById(R.id.coin)).getText().toString());
        assertTrue(((SeekBar) game.findViewById(R.id.seekbar)).getProgress() > 0);
    }

    @Test
    public void lastAnswerOfTheDayShowsCompletion() {
        answerAllForToday();
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.addCoin) != null);
        assertEquals("Color game complete Please Try tommorow!",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.addCoin)).getText().toString());
    }

    @Test
    public void answerPastTheDaysLimitClosesTheScreen() {
        answerAllForToday();
        // A fresh screen after the day's five answers. Its next right answer is refused and closes
        // the screen, leaving the balance at 25.
        game = open(FunRewardActivity.class);
        answer(true);
        await(game::isFinishing);
        assertEquals("25", balance());
    }

    @Test
    public void swatchShowsTheAskedColourOnlyWhenTheAnswerIsYes() {
        Map<String, Integer> colours = new HashMap<>();
        for (NamedColor colour : game.buildColorList()) {
            colours.put(colour.name, Color.argb(255, colour.red, colour.green, colour.blue));
        }
        for (int round = 0; round < 20; round++) {
            // Strips "Is it X ?" down to the colour name X. The regex allows any number of spaces
            // before the question mark.
            String asked = ((TextView) game.findViewById(R.id.quation)).getText().toString().replaceAll("Is it (\\w+) +\\?", "$1");
            int shown = ((ColorDrawable) game.findViewById(R.id.colorGameView).getBackground()).getColor();
            // The swatch equals the asked colour exactly when the answer is yes. Twenty rounds are
            // meant to meet both cases.
            assertEquals(game.answerIsTrue, shown == colours.get(asked));
            // A wrong answer moves to the next round without sending anything.
            answer(false);
        }
    }

    @Test
    public void failedSubmitClosesTheWaitAndSaysSo() {
        // With the server stopped, the submit fails: the wait dialog must close, the connection
        // toast appear, and the balance stay at 0.
        server.stop();
        answer(true);
        await(() -> "Please Check Your Internet Connection.!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("0", balance());
    }

    @Test
    public void wrongAnswerSendsNothing() {
        answer(false);
        assertEquals("Wrong Answer", ShadowToast.getTextOfLatestToast());
        settle();
        assertEquals("0", balance());
        assertEquals(0, ((SeekBar) game.findViewById(R.id.seekbar)).getProgress());
    }
}
