package com.app.playandwin.playtowinn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class FunRewardActivityTest extends AppTest {
    FunRewardActivity game;

    @Before
    public void openGame() {
        signIn("ann@example.com", "secret");
        game = open(FunRewardActivity.class);
    }

    void answer(boolean right) {
        game.findViewById(game.answerIsTrue == right ? R.id.Correct : R.id.Wrong).performClick();
    }

    /** Gives the day's five right answers, each after the last one's reply. */
    void answerAllForToday() {
        for (int i = 1; i <= 5; i++) {
            String coins = String.valueOf(5 * i);
            answer(true);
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
        game = open(FunRewardActivity.class);
        answer(true);
        await(game::isFinishing);
        assertEquals("25", balance());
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
