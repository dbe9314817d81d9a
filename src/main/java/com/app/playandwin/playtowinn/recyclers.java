/*
 * Defines a click callback that reports the clicked view and its position.
 */
package com.app.playandwin.playtowinn;

import android.view.View;

public interface recyclers {
    public void onItemClick(View view, int position);
}
