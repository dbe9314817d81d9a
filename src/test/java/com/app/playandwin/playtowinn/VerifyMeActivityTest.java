/*
 * Tests applying a referral code on VerifyMeActivity. Another user's code adds 100 coins and
 * reports success in a dialog. A second code is refused and the balance stays at 100. A blank code
 * is rejected locally with a toast and opens no dialog. Results are compared through the text of
 * the dialog's addCoin view.
 */
package com.app.playandwin.playtowinn;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class VerifyMeActivityTest extends AppTest {
    /** Signs in a user whose code ann then enters on the referral screen. */
    static VerifyMeActivity openWithOthersCode() {
        // bob signs in only to supply a code; ann signs in last, so the code is applied to ann's
        // account.
        signIn("bob@example.com", "secret");
        String code = LoginActivity.userList.get(0).getReferralCode();
        signIn("ann@example.com", "secret");
        VerifyMeActivity verify = open(VerifyMeActivity.class);
        ((EditText) verify.findViewById(R.id.refferalCode)).setText(code);
        return verify;
    }

    static String applyAndAwaitDialog(VerifyMeActivity verify) {
        // The dialog shown before the click is remembered so the wait ends only on a new one;
        // without it, a second apply would match the first result at once.
        Dialog before = ShadowDialog.getLatestDialog();
        verify.findViewById(R.id.apply).performClick();
        await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().findViewById(R.id.addCoin) != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.addCoin)).getText().toString();
    }

    @Test
    public void othersCodeAddsTheBonus() {
        VerifyMeActivity verify = openWithOthersCode();
        assertEquals("Refferal Code Apply Successfully !", applyAndAwaitDialog(verify));
        assertEquals("100", ((TextView) verify.findViewById(R.id.coin)).getText().toString());
        assertEquals("100", LoginActivity.coinView.getText().toString());
    }

    @Test
    public void secondCodeIsRefused() {
        VerifyMeActivity verify = openWithOthersCode();
        applyAndAwaitDialog(verify);
        assertEquals("Already refferal code enter! ", applyAndAwaitDialog(verify));
        // The refusal keeps coinView at the first bonus, with no second 100 added.
        assertEquals("100", LoginActivity.coinView.getText().toString());
    }

    @Test
    public void blankCodeSendsNothing() {
        signIn("ann@example.com", "secret");
        VerifyMeActivity verify = open(VerifyMeActivity.class);
        ((EditText) verify.findViewById(R.id.refferalCode)).setText("  ");
        // Comparing the count of shown dialogs before and after the click shows that no dialog
        // opened.
        int shown = ShadowDialog.getShownDialogs().size();
        verify.findViewById(R.id.apply).performClick();
        settle();
        assertEquals("Please enter first refferal code", ShadowToast.getTextOfLatestToast());
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }
}
