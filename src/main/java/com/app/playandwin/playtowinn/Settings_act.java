/*
 * Provides the settings screen, which sets full screen, loads an interstitial and a banner through
 * AdRequestHandler_Fb, and connects each row to its action. Cash-out, verify and help open their
 * activities directly, and rate-us opens this package's store page. Today-task first posts the
 * user's token to the base URL and opens TodayTaskActivity only when the server answers
 * ResponseCode 1. One ProgressDialog, created in onCreate, is shared by showLoading and
 * hideLoading, which check isShowing so repeated calls do nothing extra.
 */
package com.app.playandwin.playtowinn;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.app.ToastHelper;
import com.app.TodayTaskActivity;
import com.app.playandwin.helper.ApiConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class Settings_act extends AppCompatActivity {
    LinearLayout todaytask, cashout;
    AdRequestHandler_Fb adhandler_fb;
    LinearLayout verifyme,rateus,help;


    private ProgressDialog loadingDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_act);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        adhandler_fb = new AdRequestHandler_Fb(getApplicationContext(), this);
        adhandler_fb.requestIntrestial_handler(getApplicationContext());
        adhandler_fb.bannerad(this);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The dialog must exist before any row can be tapped, because requestTodayTask sets its
        // message and shows it.
        loadingDialog = new ProgressDialog(this);
        todaytask = findViewById(R.id.todaytask);
        // Today-task does not open its screen at once; requestTodayTask asks the server first and
        // decides from ResponseCode.
        todaytask.setOnClickListener(view -> {

            requestTodayTask();

        });
        cashout = findViewById(R.id.cashout);
        cashout.setOnClickListener(view -> {
            startActivity(new Intent(getApplicationContext(), DemoCasgOut.class));

        });
        verifyme = findViewById(R.id.verifyme);
        verifyme.setOnClickListener(view -> {
            startActivity(new Intent(getApplicationContext(), VerifyMeActivity.class));

        });
        rateus=findViewById(R.id.rateus);
        rateus.setOnClickListener(view -> {

            // A market: URI is handled only by an installed store app; with none, startActivity
            // throws ActivityNotFoundException and the catch shows a toast instead.
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
            }

        });

        help=findViewById(R.id.help);
        help.setOnClickListener(view -> {


            startActivity(new Intent(getApplicationContext(), HelpActivity.class));
        });
    }


    /**
     * Guarding on isShowing lets a second tap while a request is pending leave the one dialog in
     * place.
     */
    private void showLoading() {
        if (loadingDialog.isShowing()) return;
        loadingDialog.show();

    }

    public void hideLoading() {
        if (loadingDialog.isShowing())
            loadingDialog.dismiss();
    }
    /**
     * Shows the loading dialog, posts the first user's token, and then either opens
     * TodayTaskActivity or shows a coin dialog. Every path closes the dialog: the response and
     * error callbacks, the empty-URL branch and the outer catch.
     */
    public void requestTodayTask(){


        // The message is set before showing so the dialog never appears blank.
        loadingDialog.setMessage("Please Wait...");
        showLoading();

        try{
            // Utils.ads is the base URL prefix loaded at splash. When it is empty, no request is
            // sent; the dialog closes and the connection toast appears instead.
            if(!Utils.ads.equals(""))
            {
                // Requires LoginActivity.userList to hold at least one user. If it is empty,
                // get(0) throws and the outer catch closes the dialog.
                AndroidNetworking.post(Utils.ads + ApiConfig.todayTask)
                        .addBodyParameter("token", LoginActivity.userList.get(0).getToken())
                        .build()
                        .getAsString(new StringRequestListener() {
                            @Override
                            public void onResponse(String response) {
                                // The dialog is closed before parsing, so a malformed body still
                                // leaves the screen usable.
                                hideLoading();
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    try {
                                        // getInt throws JSONException when ResponseCode is missing
                                        // or not numeric, and the inner catch then tries to show
                                        // ResponseMessage.
                                        int status = jsonObject.getInt("ResponseCode");
                                        // Only 1 opens the task screen; any other code, for
                                        // example 0, shows the "Today Task Completed!" dialog.
                                        if (status == 1) {
                                            startActivity(new Intent(getApplicationContext(), TodayTaskActivity.class));
                                        }else { ToastHelper.showCoinDialog("Today Task Completed!",Settings_act.this);}
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        try {
                                            // If ResponseMessage is also missing, the exception is
                                            // printed and nothing is shown.
                                            Toast.makeText(getApplicationContext(), jsonObject.getString("ResponseMessage"), Toast.LENGTH_LONG).show();
                                        } catch (Exception e1) {
                                            e1.printStackTrace();

                                        }
                                    }
                                } catch (JSONException e) {
                                    // Reached only when the body does not parse as a JSON object
                                    // at all.
                                    Toast.makeText(getApplicationContext(), "Json error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                                }


                            }

                            @Override
                            public void onError(ANError anError) {
                                // Network failures only close the dialog; no message is shown
                                // here.
                                hideLoading();

                            }
                        });
            }else {
                hideLoading();
                Toast.makeText(getApplicationContext(), "Please Check Your Internet Connection.!", Toast.LENGTH_SHORT).show();
            }

        }catch (Exception e){ hideLoading(); }


    }
}
