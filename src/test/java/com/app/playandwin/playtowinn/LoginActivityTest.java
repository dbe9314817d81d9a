/*
 * Drives LoginActivity through Robolectric against the server that AppTest provides. A new email
 * signs in, and the screen switches from the login form to the home view. A wrong password keeps
 * the form and shows the server's message as a toast. A malformed email is refused before any
 * request is sent, and each home button starts its own screen. The assertions read LoginActivity's
 * static userList and coinView directly, so they rely on those statics holding the latest sign-in.
 */
package com.app.playandwin.playtowinn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.app.ProfileActivity;
import com.app.ReferAndEarn;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTest {
    @Test
    public void newEmailSignsInAndShowsBalanceAndGames() {
        LoginActivity home = signIn("ann@example.com", "secret");
        // After the first sign-in, the signed-in user is the first and only entry of the static
        // userList, and a brand-new account shows 0 coins.
        assertEquals("ann@example.com", LoginActivity.userList.get(0).getUserEmail());
        assertEquals(1, LoginActivity.userList.size());
        assertEquals("0", LoginActivity.coinView.getText().toString());
        assertEquals(View.GONE, home.findViewById(R.id.loginForm).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.home).getVisibility());
        assertEquals(3, home.gamesView.getAdapter().getItemCount());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        // This first sign-in creates the account, so the later attempt meets an existing email
        // with a different password.
        signIn("ann@example.com", "secret");
        LoginActivity login = open(LoginActivity.class);
        ((EditText) login.findViewById(R.id.email)).setText("ann@example.com");
        ((EditText) login.findViewById(R.id.password)).setText("other");
        login.findViewById(R.id.login).performClick();
        // The toast text comes from the server's reply, which arrives asynchronously, so the test
        // waits for it instead of reading it once.
        await(() -> "Wrong password".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, login.findViewById(R.id.loginForm).getVisibility());
    }

    @Test
    public void invalidEmailSendsNothing() {
        LoginActivity login = open(LoginActivity.class);
        ((EditText) login.findViewById(R.id.email)).setText("not-an-email");
        ((EditText) login.findViewById(R.id.password)).setText("secret");
        login.findViewById(R.id.login).performClick();
        // After settling, the latest toast must still be the local validation message and userList
        // must stay empty, which shows that no sign-in reply arrived.
        settle();
        assertEquals("Please Enter Valid email", ShadowToast.getTextOfLatestToast());
        assertTrue(LoginActivity.userList.isEmpty());
    }

    @Test
    public void buttonsOpenTheirScreens() {
        LoginActivity home = signIn("ann@example.com", "secret");
        // buttons[i] must open screens[i], so the two arrays must keep the same length and order.
        int[] buttons = {R.id.forgot, R.id.settings, R.id.colorGame, R.id.refer, R.id.profile};
        Class<?>[] screens = {ForgotActivity.class, Settings_act.class, FunRewardActivity.class, ReferAndEarn.class, ProfileActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            // Launch.follow idles the main looper until home has started an activity, then builds
            // that activity; this takes each recorded start before the next click.
            assertEquals(screens[i], Launch.follow(home).getClass());
        }
    }
}
