/*
 * Adjusts AppBarLayout fling handling under a CoordinatorLayout. Each nested pre-scroll records
 * whether its dy was positive, and the next fling has its vertical velocity sign forced to match
 * that direction. For a negative adjusted fling on a RecyclerView, the consumed flag then depends
 * on how far down the list is before the values go to the default behavior.
 */
package com.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public final class FlingBehavior extends AppBarLayout.Behavior{

    /**
     * Adapter position of the first visible child above which a downward fling
     * on a RecyclerView is reported as consumed.
     */
    private static final int TOP_CHILD_FLING_THRESHOLD = 3;
    /**
     * Direction of the latest nested pre-scroll, written in onNestedPreScroll and read by
     * onNestedFling.
     */
    private boolean isPositive;

    public FlingBehavior() {
    }

    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY, boolean consumed) {
        boolean targetConsumed = consumed;
        float correctVelocityY = velocityY;
        // Example: velocityY 500 after a pre-scroll with dy -10 (isPositive false) becomes -500.
        if ((velocityY > 0 && !isPositive) || (velocityY < 0 && isPositive)) {
            correctVelocityY = velocityY * -1;
        }

        if (target instanceof RecyclerView && correctVelocityY < 0) {
            RecyclerView recyclerView = (RecyclerView) target;
            View firstChild = recyclerView.getChildAt(0);
            int childAdapterPosition = recyclerView.getChildAdapterPosition(firstChild);
            // This replaces the caller's consumed flag outright: first visible position 5 gives
            // true, 2 gives false.
            targetConsumed = childAdapterPosition > TOP_CHILD_FLING_THRESHOLD;
        }
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, correctVelocityY, targetConsumed);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        isPositive = dy > 0;
    }
}
