/*
 * Tests the cash-out screen DemoCasgOut: its list of plans, a redemption that lowers the balance,
 * and refusals for too few coins or a bad Paytm number. openWith earns the wanted coins through
 * PlayGame's back press, the same path a played game uses, before cash out opens, so the screen
 * starts with that balance. Each test begins from AppTest's fresh state with nobody signed in.
 */
package com.app.playandwin.playtowinn;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class DemoCasgOutTest extends AppTest {
    /** Signs in a new user, earns coins by leaving a game, and opens cash out with its plans. */
    static DemoCasgOut openWith(String coins) {
        signIn("ann@example.com", "secret");
        // "0" skips the game entirely, leaving the balance the sign-in returned.
        if (!coins.equals("0")) {
            Intent game = new Intent(RuntimeEnvironment.getApplication(), PlayGame.class)
                    .putExtra("gamelink", "about:blank").putExtra("gamecoin", coins);
            Robolectric.buildActivity(PlayGame.class, game).setup().get().onBackPressed();
            // The coin post is asynchronous, so this waits until coinView shows the earned amount.
            await(() -> coins.equals(LoginActivity.coinView.getText().toString()));
        }
        DemoCasgOut cashOut = open(DemoCasgOut.class);
        // An adapter on the list means the plans reply has arrived.
        await(() -> cashOut.listView.getAdapter() != null);
        return cashOut;
    }

    static void redeemFirstPlan(DemoCasgOut cashOut, String number) {
        cashOut.paytmNumberInput.setText(number);
        // Clicks position 0 with a null view and id 0, which is the 1000-coin, "10 /-" plan
        // checked in plansShowCoinAndAmount.
        cashOut.listView.performItemClick(null, 0, 0);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void plansShowCoinAndAmount() {
        DemoCasgOut cashOut = openWith("0");
        assertEquals(3, cashOut.listView.getAdapter().getCount());
        View row = cashOut.listView.getAdapter().getView(0, null, cashOut.listView);
        assertEquals("1000", text(row, R.id.coin));
        assertEquals("10 /-", text(row, R.id.amount));
    }

    @Test
    public void validNumberWithEnoughCoinsRedeems() {
        DemoCasgOut cashOut = openWith("1200");
        assertEquals("1200", text(cashOut.getWindow().getDecorView(), R.id.coin));
        redeemFirstPlan(cashOut, "9876543210");
        await(() -> "Redeem Successfully".equals(ShadowToast.getTextOfLatestToast()));
        // 1200 minus the first plan's 1000 coins leaves 200, shown both on this screen and on the
        // home's coinView.
        assertEquals("200", text(cashOut.getWindow().getDecorView(), R.id.coin));
        assertEquals("200", LoginActivity.coinView.getText().toString());
    }

    @Test
    public void tooFewCoinsAreRefused() {
        DemoCasgOut cashOut = openWith("0");
        redeemFirstPlan(cashOut, "9876543210");
        // The expected toast has a trailing space and must match exactly.
        await(() -> "You have insufficient coins ".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", LoginActivity.coinView.getText().toString());
    }

    @Test
    public void emptyOrInvalidNumberSendsNothing() {
        DemoCasgOut cashOut = openWith("0");
        redeemFirstPlan(cashOut, " ");
        // settle gives any wrongly sent request time to reply, so the latest toast must still be
        // the validation message. A lone space is treated as no number.
        settle();
        assertEquals("Please Enter Paytm number", ShadowToast.getTextOfLatestToast());
        // "98765" has 5 digits, so it fails the 10-digit rule in ApiConfig.isValidMobile.
        redeemFirstPlan(cashOut, "98765");
        settle();
        assertEquals("Please Enter Valid Paytm number", ShadowToast.getTextOfLatestToast());
    }
}
