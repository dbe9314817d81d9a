/*
 * Shows a profile screen: onCreate inflates activity_profile and looks up the logout button, name,
 * email, user id and image views, and onStart only passes through to the framework.
 */
package com.app;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.playandwin.playtowinn.R;
import com.google.android.gms.common.api.GoogleApiClient;

public class ProfileActivity extends Activity {

    /**
     * UI elements
     */
    TextView nameText, emailText, userIdText;
    ImageView profileImage;
    Button logoutButton;

    public GoogleApiClient googleApiClient;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the lookups below, or findViewById returns null.
        setContentView(R.layout.activity_profile);

        // These assume the ids are these widget types in activity_profile; a mismatch throws
        // ClassCastException.
        logoutButton = findViewById(R.id.logoutBtn);
        nameText = findViewById(R.id.name);
        emailText = findViewById(R.id.email);
        userIdText = findViewById(R.id.userId);
        profileImage = findViewById(R.id.profileImage);
    }
    @Override
    public void onStart() {
        super.onStart();
    }
}
