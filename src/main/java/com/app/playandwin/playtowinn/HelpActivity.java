/*
 * A screen of help text whose only behaviour is its back button.
 */
package com.app.playandwin.playtowinn;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * Shows how coins are earned and cashed out.
 */
public class HelpActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through onBackPressed, so the on-screen button and the system back key
                // close the screen the same way.
                onBackPressed();
            }
        });
    }
}
