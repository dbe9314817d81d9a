package com.app.playandwin.playtowinn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.ApiServer;

/**
 * The start: the host's part, with Robolectric as the phone. It starts the stand-in server,
 * launches the splash, runs the main looper through the splash delay and the replies, opens the
 * screen the splash starts and prints each screen's class and visible texts.
 * Run it with `mvn -q test -Dtest=Launch`; its name keeps it out of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() {
        // The server must be stopped even when a step throws, or the next run cannot bind port
        // 8089.
        ApiServer server = ApiServer.start(8089);
        try {
            Activity splash = Robolectric.buildActivity(SplashscreenActivity.class).setup().get();
            print(splash);
            Activity next = follow(splash);
            print(next);
        } finally {
            server.stop();
        }
    }

    /** Runs the main looper, moving its clock on, until the activity starts another, and opens it. */
    static Activity follow(Activity from) {
        // A one-element array because the lambda can only capture effectively final locals.
        // getNextStartedActivity also removes the intent, so it must be kept the first time it is
        // seen.
        Intent[] started = new Intent[1];
        // Each round moves the looper clock one second, so an 8-second splash delay passes in
        // about eight rounds.
        await(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null, Duration.ofSeconds(1));
        try {
            // Resolving by name only works for activities on the test classpath. An implicit
            // intent has no component and fails here.
            Class<? extends Activity> type = Class.forName(started[0].getComponent().getClassName()).asSubclass(Activity.class);
            // The started intent is passed along so the new screen sees its extras.
            return Robolectric.buildActivity(type, started[0]).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Idles the main looper, advancing its clock by step each round, until done holds (20 s at most). */
    static void await(BooleanSupplier done, Duration step) {
        // The 20 s limit is wall-clock time. The sleep lets background request threads post their
        // replies between rounds.
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(step);
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Only texts that are shown and non-empty are listed.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    static void print(Activity activity) {
        System.out.println(activity.getClass().getSimpleName() + ": " + texts(activity.getWindow().getDecorView()));
    }
}
