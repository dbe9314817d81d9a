/*
 * Checks that the referral screen shows the signed-in user's own code and coin balance. Its share
 * button must fire a plain-text ACTION_SEND whose text contains that code.
 */
package com.app.playandwin.playtowinn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.app.ReferAndEarn;

import org.junit.Test;

public class ReferAndEarnTest extends AppTest {
    @Test
    public void showsCodeAndBalanceAndSharesTheCode() {
        signIn("ann@example.com", "secret");
        // The code is taken from the user that signIn stored, so the screen is compared with the
        // value the server returned.
        String code = LoginActivity.userList.get(0).getReferralCode();
        ReferAndEarn refer = open(ReferAndEarn.class);
        assertEquals(code, ((TextView) refer.findViewById(R.id.refferal)).getText().toString());
        assertEquals("0", ((TextView) refer.findViewById(R.id.coin)).getText().toString());
        refer.findViewById(R.id.referAndEarn).performClick();
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(code));
    }
}
