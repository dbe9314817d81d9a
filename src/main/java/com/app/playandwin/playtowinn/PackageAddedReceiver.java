package com.app.playandwin.playtowinn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.app.TodayTaskActivity;

/**
 * Pays out today's task once a package is installed after the task's link was opened.
 */
public class PackageAddedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Any added package counts. Only the isTaskStarted flag decides whether coins are
        // collected.
        if (TodayTaskActivity.isTaskStarted) {
            TodayTaskActivity.collectCoins();
        }
    }
}
