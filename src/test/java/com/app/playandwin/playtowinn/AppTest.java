package com.app.playandwin.playtowinn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.app.TodayTaskActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.ApiServer;

/**
 * Base of the tests: the stand-in server runs on the port the app's settings name, the app knows
 * its URL as the splash leaves it, no ad ids are known, no task is started and nobody is signed in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    ApiServer server;

    @Before
    public void startServer() {
        // The tests expect each new user to start at a balance of 0, so no server state may carry
        // over between tests.
        server = ApiServer.start(8089);
        Utils.ads = server.baseUrl();
        // These static values outlive a test, so each test resets them here.
        Utils.ints = Utils.ints2 = Utils.ints3 = "";
        Utils.adpriority = "0";
        TodayTaskActivity.isTaskStarted = false;
        LoginActivity.userList.clear();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    static void await(BooleanSupplier done) {
        Launch.await(done, Duration.ZERO);
    }

    /** Lets a request that should not have been sent reach its reply. */
    static void settle() {
        // Half a second. Tests that check nothing was sent rely on this being long enough for a
        // stray reply to arrive.
        long end = System.currentTimeMillis() + 500;
        await(() -> System.currentTimeMillis() > end);
    }

    static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Signs an email in through the sign-in screen and waits for the home's games. */
    static LoginActivity signIn(String email, String password) {
        LoginActivity login = open(LoginActivity.class);
        ((EditText) login.findViewById(R.id.email)).setText(email);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login).performClick();
        // The games adapter is set only after the sign-in reply and the games reply both succeed.
        // A failed sign-in keeps waiting here.
        await(() -> login.gamesView.getAdapter() != null);
        return login;
    }
}
