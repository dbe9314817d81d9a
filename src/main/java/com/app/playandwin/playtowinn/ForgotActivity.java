/*
 * Password-reset screen: the user enters an email, and a tap on the button posts it to
 * ApiConfig.forgotPasswordEndpoint behind Utils.ads. onCreate builds the views and the progress
 * dialog, and the click handler trims and checks the address. sendResetEmail then shows the
 * dialog, sends the request and reacts to the JSON success flag, closing the screen when that flag
 * is true.
 */
package com.app.playandwin.playtowinn;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.app.playandwin.helper.ApiConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotActivity extends Activity {
    EditText emailInput;
    ImageView forgotButton;
    private ProgressDialog progressDialog;


    /**
     * Requires progressDialog from onCreate. With an empty Utils.ads no request goes out; the
     * dialog closes and a connection toast shows instead.
     */
    public void sendResetEmail(String email) {
        progressDialog.setMessage("Please Wait...");
        showProgress();

        try {
            if (!Utils.ads.equals("")) {
                AndroidNetworking.post(Utils.ads + ApiConfig.forgotPasswordEndpoint)
                        .addBodyParameter("email", email)
                        .build()
                        .getAsString(new StringRequestListener() {
                            @Override
                            public void onResponse(String response) {
                                hideProgress();
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    // getBoolean throws JSONException when success is missing or
                                    // cannot be read as a boolean, and the catch below reports
                                    // that as a toast.
                                    boolean userExists = jsonObject.getBoolean("success");

                                    // Only a true success flag closes the screen; false keeps it
                                    // open for another try.
                                    if (userExists) {
                                        Toast.makeText(getApplicationContext(), "Please Check Or Email to Forgot Password", Toast.LENGTH_LONG).show();

                                        finish();
                                    } else {
                                        Toast.makeText(getApplicationContext(), "Please Enter Valid email", Toast.LENGTH_LONG).show();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Toast.makeText(getApplicationContext(), "Json error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }

                            @Override
                            public void onError(ANError anError) {
                                // A network error only dismisses the dialog; the user sees no
                                // message and the screen stays open.
                                hideProgress();
                            }
                        });
            } else {
                hideProgress();
                Toast.makeText(getApplicationContext(), "Please Check Your Internet Connection.!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {

        }
    }

    private void showProgress() {
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void hideProgress() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView or Android throws; the fullscreen
        // flag hides the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_forgot);
        emailInput = findViewById(R.id.email);
        forgotButton = findViewById(R.id.forggot);
        // Created here, before any click can happen, because sendResetEmail and the progress
        // helpers use it.
        progressDialog = new ProgressDialog(this);
        forgotButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String email = emailInput.getText().toString().trim();
                if (email.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Please Enter Valid email", Toast.LENGTH_LONG).show();
                    return;
                }

                // An address that fails ApiConfig.isValidEmail is ignored without a word: no
                // request and no toast, unlike the empty case above.
                if(ApiConfig.isValidEmail(email)) {
                    sendResetEmail(email);
                }
            }
        });
    }

}
