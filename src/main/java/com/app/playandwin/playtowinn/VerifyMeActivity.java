/*
 * Lets the user enter a referral code and shows the first user's balance from
 * LoginActivity.userList. Apply posts the token and trimmed code to the base URL. On ResponseCode
 * 1, each "data" entry writes "total_balance" into the user, then refreshes this screen's coin
 * text and LoginActivity.coinView. A static ProgressDialog, rebuilt in each onCreate, is used
 * through the static showProgress and hideProgress, which ignore any exception.
 */
package com.app.playandwin.playtowinn;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.app.ToastHelper;
import com.app.playandwin.helper.ApiConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VerifyMeActivity extends AppCompatActivity {

    public AdRequestHandler_Fb adhandler_fb;


    EditText referralInput;
    ImageView applyButton;
    TextView coinsText;
    /**
     * Static, so the helpers work on the dialog built by the latest onCreate.
     */
    private static ProgressDialog progressDialog;

    /**
     * Any exception while showing, such as the dialog not yet being built, is ignored.
     */
    public static void showProgress() {
        try {
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        } catch (Exception e) {

        }
    }

    public static void hideProgress() {
        try {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Called only with a non-empty trimmed code. It requires userList to hold at least one user,
     * because the token comes from its first entry.
     */
    public void applyReferralCode(String code) {

        try {
            progressDialog.setMessage("Please Wait...");
            showProgress();

            // With an empty base URL nothing is sent; the dialog closes and a message is shown.
            if (!Utils.ads.equals("")) {
                AndroidNetworking.post(Utils.ads + ApiConfig.applyReferral)
                        .addBodyParameter("token", LoginActivity.userList.get(0).getToken())
                        .addBodyParameter("referral_code", code)
                        .build()
                        .getAsString(new StringRequestListener() {
                            @Override
                            public void onResponse(String response) {
                                // The dialog is closed before parsing, so a bad body still leaves
                                // the screen usable.
                                hideProgress();
                                try {
                                    JSONObject jsonObject = new JSONObject(response);

                                    // A missing or non-numeric ResponseCode throws JSONException
                                    // and ends in the "Json error" toast.
                                    int status = jsonObject.getInt("ResponseCode");
                                    // Any code other than 1, for example 0, is reported as a code
                                    // that was already entered.
                                    if (status == 1) {
                                        Toast.makeText(getApplicationContext(), "Coin collect successfully!", Toast.LENGTH_LONG).show();

                                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                                        int len = jsonArray.length();
                                        // Each entry overwrites the same user's balance, so the
                                        // last one wins; entries of 50 then 80 leave 80. The
                                        // success dialog is shown once for each entry.
                                        for (int a = 0; a < len; a++) {


                                            LoginActivity.userList.get(0).setBalance(jsonArray.getJSONObject(a).getString("total_balance"));
                                            LoginActivity.userList.get(0).setStatus("36");

                                            coinsText.setText("" + LoginActivity.userList.get(0).getBalance());

                                            // Updates the login screen's static coin view so it
                                            // shows the new balance when the user returns there.
                                            LoginActivity.coinView.setText(""+LoginActivity.userList.get(0).getBalance());
                                            ToastHelper.showCoinDialog("Refferal Code Apply Successfully !",VerifyMeActivity.this);

                                        }
                                    } else {
                                        ToastHelper.showCoinDialog("Already refferal code enter! ",VerifyMeActivity.this);
                                    }


                                } catch (JSONException e) {
                                    Toast.makeText(getApplicationContext(), "Json error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                                }


                            }

                            @Override
                            public void onError(ANError anError) {
                                // Unlike the settings screen, a network error here also shows the
                                // connection toast.
                                hideProgress();
                                Toast.makeText(getApplicationContext(), "Please Check Your Internet Connection.!", Toast.LENGTH_SHORT).show();
                            }
                        });

            } else {
                hideProgress();
                Toast.makeText(getApplicationContext(), "Please Check Your Internet Connection.!", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_me);
        // Built before anything can call showProgress, because the static helpers use it.
        progressDialog = new ProgressDialog(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        adhandler_fb = new AdRequestHandler_Fb(getApplicationContext(), VerifyMeActivity.this);
        adhandler_fb.requestIntrestial_handler(getApplicationContext());
        adhandler_fb.bannerad(VerifyMeActivity.this);

        coinsText = findViewById(R.id.coin);

        referralInput = findViewById(R.id.refferalCode);
        // Shows the balance as it was when the screen opened; it changes only after a successful
        // apply.
        coinsText.setText(""+LoginActivity.userList.get(0).getBalance());

        applyButton = findViewById(R.id.apply);
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Trimming makes input of only spaces count as empty, so it gets the prompt and
                // sends no request.
                String referral = referralInput.getText().toString().trim();
                if (!referral.isEmpty()) {
                    applyReferralCode(referral);
                } else {
                    Toast.makeText(getApplicationContext(), "Please enter first refferal code", Toast.LENGTH_LONG).show();
                }
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
