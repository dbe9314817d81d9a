/*
 * Tests the forgot-password screen, submitted by clicking the forggot button. A known email closes
 * the screen with a message, while an unknown one shows an error and keeps it open. Empty and
 * malformed input send nothing.
 */
package com.app.playandwin.playtowinn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ForgotActivityTest extends AppTest {
    static ForgotActivity send(String email) {
        ForgotActivity forgot = open(ForgotActivity.class);
        ((EditText) forgot.findViewById(R.id.email)).setText(email);
        forgot.findViewById(R.id.forggot).performClick();
        return forgot;
    }

    @Test
    public void knownEmailClosesTheScreen() {
        signIn("ann@example.com", "secret");
        ForgotActivity forgot = send("ann@example.com");
        await(forgot::isFinishing);
        assertEquals("Please Check Or Email to Forgot Password", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownEmailKeepsItOpen() {
        ForgotActivity forgot = send("bob@example.com");
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Please Enter Valid email", ShadowToast.getTextOfLatestToast());
        assertFalse(forgot.isFinishing());
    }

    @Test
    public void emptyEmailSendsNothing() {
        // Whitespace alone gets the invalid-email toast at once and opens no progress dialog, so
        // the check runs before any request.
        ForgotActivity forgot = send("  ");
        assertEquals("Please Enter Valid email", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        settle();
        assertFalse(forgot.isFinishing());
    }

    @Test
    public void malformedEmailIsIgnored() {
        // Unlike the empty case, a malformed email shows no toast and no dialog at all.
        ForgotActivity forgot = send("not-an-email");
        // The pause gives any request that went out time to answer before the screen is checked.
        settle();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(forgot.isFinishing());
    }
}
