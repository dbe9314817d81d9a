/*
 * Checks that the app bar's FlingBehavior takes a pre-scroll from the signed-in home's games list
 * and moves the bar up.
 */
package com.app.playandwin.playtowinn;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.app.FlingBehavior;
import com.google.android.material.appbar.AppBarLayout;

import org.junit.Test;

public class FlingBehaviorTest extends AppTest {
    @Test
    public void preScrollOfTheGamesMovesTheAppBarUp() {
        LoginActivity home = signIn("ann@example.com", "secret");
        View root = home.getWindow().getDecorView();
        // A real measure and layout at 1080 by 1920 gives the app bar a height, which it needs
        // before it can be scrolled away.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        AppBarLayout appBar = home.findViewById(R.id.appBar);
        FlingBehavior behavior = (FlingBehavior) ((CoordinatorLayout.LayoutParams) appBar.getLayoutParams()).getBehavior();
        int[] consumed = new int[2];
        // An upward touch drag of 50 pixels. The behaviour writes into consumed[1] how much of dy
        // the bar took.
        behavior.onNestedPreScroll((CoordinatorLayout) appBar.getParent(), appBar, home.findViewById(R.id.games),
                0, 50, consumed, ViewCompat.TYPE_TOUCH);
        assertTrue(consumed[1] > 0);
        assertTrue(behavior.getTopAndBottomOffset() < 0);
        assertTrue(appBar.getTop() < 0);
    }
}
