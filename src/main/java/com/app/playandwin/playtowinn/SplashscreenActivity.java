/*
 * Shows the splash screen, may refresh the ad configuration, and after SPLASH_TIME_OUT moves on to
 * LoginActivity. Each launch first restores the base URL and three interstitial values from the
 * "ads" preferences into Utils. While the "my_first_time" flag is false, Asynctaskandroid listens
 * on the Firebase "url" node; each value received is saved as the base URL and triggers
 * fetchAdConfig, which stores the interstitial values and sets the flag. Either way the screen
 * waits, shows an interstitial and opens login, or shows a no-internet dialog whose OK restarts
 * the splash. onDestroy removes the pending delayed moves.
 */
package com.app.playandwin.playtowinn;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.app.playandwin.helper.ApiConfig;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashscreenActivity extends Activity {
    /**
     * Names the preference file used by setPreference and getPreference, separate from the
     * "my_first_time" file that holds the fetch flag.
     */
    private static final String PREFS_NAME = "ads";
    Adhandler adhandler;
    FirebaseDatabase mDatabase;
    DatabaseReference mDbRef;
    /**
     * 8000 ms, so both the online and offline paths wait 8 seconds before acting.
     */
    private static int SPLASH_TIME_OUT = 8000;
    Context context;
    boolean firstRun;
    SharedPreferences prefs = null;
    File tempFile, storageFile;
    InterstitialAd admob_int;
    ProgressDialog progressDialog;
    /** Holds the delayed moves on from the splash, so that onDestroy can cancel them. */
    Handler handler = new Handler();


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // Keeps the screen on while the splash waits; onStop and onDestroy clear the flag again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splashscreen);
        context = this.getApplicationContext();
        prefs = getSharedPreferences("my_first_time", MODE_PRIVATE);
        // The default is false, so a fresh install with no stored key takes the fetch path.
        firstRun = prefs.getBoolean("my_first_time", false);


        adhandler = new Adhandler(getApplicationContext(), SplashscreenActivity.this);

        adhandler.requestIntrestial_handler(getApplicationContext());
        // Firebase must be initialised before getInstance is called just below.
        FirebaseApp.initializeApp(getApplicationContext());
        progressDialog = new ProgressDialog(this);
        mDatabase = FirebaseDatabase.getInstance();
        mDbRef = mDatabase.getReference("url");
        // Missing keys come back as "", so on a fresh install all four fields are empty until
        // Firebase and the server supply values.
        Utils.ads = SplashscreenActivity.getPreference(getApplicationContext(), "ads");
        Utils.ints = SplashscreenActivity.getPreference(getApplicationContext(), "ints");
        Utils.ints2 = SplashscreenActivity.getPreference(getApplicationContext(), "ints2");
        Utils.ints3 = SplashscreenActivity.getPreference(getApplicationContext(), "ints3");
        // fetchAdConfig sets the flag to true once the interstitial values are saved, so the next
        // launch skips the fetch; until then every launch fetches again. onPostExecute sets it
        // back to false when the base URL is known but all three interstitial values are empty.
        if (!firstRun) {
            Asynctaskandroid task = new Asynctaskandroid();
            task.execute();
        } else {
            // The flag is already set, so no fetch is made; only connectivity decides between
            // login and the dialog.
            if (isNetworkAvailable()) {
                // Keep the splash screen up for SPLASH_TIME_OUT, then go to login
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // finish after startActivity removes the splash from the back stack, so
                        // Back from login does not return here.
                        adhandler.showInterstitial();
                        Intent i = new Intent(getApplicationContext(), LoginActivity.class);
                        startActivity (i);

                        finish();
                    }
                }, SPLASH_TIME_OUT);
            } else {
                handler.postDelayed(() -> {
                    showNoInternetDialog();

                }, SPLASH_TIME_OUT);


            }
        }


    }

    /**
     * The dialog cannot be cancelled, so OK is the only way out; it starts a new splash and
     * finishes this one, which reruns the whole launch check including connectivity.
     */
    public void showNoInternetDialog() {
        final Dialog dialog = new Dialog(SplashscreenActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.internetdilog, null);
        dialog.setContentView(dialogView);
        dialog.setCancelable(false);
        dialog.show();
        ImageView confirmBtn = dialogView.findViewById(R.id.ok);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent i = new Intent(getApplicationContext(), SplashscreenActivity.class);
                startActivity(i);
                finish();
            }
        });
    }

    /**
     * commit writes synchronously and returns whether the value was stored.
     */
    public static boolean setPreference(Context c, String key, String value) {
        SharedPreferences sp = c.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        return editor.commit();
    }

    /**
     * Returns "" for a missing key, which is the value every caller compares against.
     */
    public static String getPreference(Context c, String key) {
        SharedPreferences sp = c.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        return sp.getString(key, "");
    }



    /**
     * getActiveNetworkInfo returns null with no active network, giving false; true reflects a
     * connected interface, not that the server can be reached.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }


    @Override
    public void onStop() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Finishing leads to onDestroy, which drops the pending runnable, so login will not open
        // later on its own.
        finish();

    }

    @Override
    public void onDestroy() {
        // A null token matches every message and runnable, so neither LoginActivity nor the dialog
        // is started after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        System.gc();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
    }
    /**
     * Posts to the ad-config endpoint on the base URL, then stores the three interstitial values
     * in Utils and in prefs, and marks the first-run fetch done. A missing key throws
     * JSONException after the earlier fields in Utils are set and before any of them are saved,
     * so the flag stays unset and the next launch fetches again.
     */
    public void fetchAdConfig() {

        try {
            // With an empty base URL no request is sent and only the connection toast appears.
            if(!Utils.ads.equals(""))
            {
                AndroidNetworking.post(Utils.ads + ApiConfig.getadis)
                        .build()
                        .getAsString(new StringRequestListener() {
                            @Override
                            public void onResponse(String response) {
                                try  {
                                    Log.e("entert", "enter");
                                    JSONObject jsonObject = new JSONObject(response);
                                    Utils.ints=jsonObject.getString("Interestial");
                                    Utils.ints2=jsonObject.getString("Interestial2");
                                    Utils.ints3=jsonObject.getString("Interestial3");
                                    SplashscreenActivity.setPreference(getApplicationContext(), "ints", Utils.ints);
                                    SplashscreenActivity.setPreference(getApplicationContext(), "ints2", Utils.ints2);
                                    SplashscreenActivity.setPreference(getApplicationContext(), "ints3", Utils.ints3);
                                    // commit() writes synchronously, so the flag is stored at once.
                                    prefs.edit().putBoolean("my_first_time", true).commit();
                                } catch (JSONException e) {

                                }
                            }

                            @Override
                            public void onError(ANError anError) {
                                // Errors are only logged; the flag stays unset, so the next launch
                                // tries again.
                                Log.e("dd", anError.getErrorBody() + "");

                            }
                        });
            } else {
                Toast.makeText(getApplicationContext(), "Please Check Your Internet Connection.!", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
        }
    }

    /**
     * Runs the launch work for the fetch path. onPreExecute shows the dialog, doInBackground only
     * registers the Firebase listener and returns, and onPostExecute closes the dialog and
     * schedules the move-on. Because Firebase delivers data asynchronously, the 8-second timer
     * does not wait for the ad fetch to finish.
     */
    public class Asynctaskandroid extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.setMessage("Please Wait..");
            progressDialog.show();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progressDialog.dismiss();

            if (isNetworkAvailable()) {

                if(!Utils.ads.equals("")){


                    // A known base URL with all three interstitial values empty resets the flag to
                    // false, so the next launch fetches again. The values checked are those
                    // restored from prefs, unless the listener and fetch have already replaced
                    // them.
                    if(Utils.ints.equals("") && Utils.ints2.equals("") && Utils.ints3.equals("")){
                        prefs.edit().putBoolean("my_first_time", false).commit();
                    }
                }

                // Same move-on as the flag-set path: after 8 seconds, show the interstitial, open
                // login and finish.
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        adhandler.showInterstitial();
                        Intent i = new Intent(getApplicationContext(), LoginActivity.class);
                        startActivity (i);
                        finish();
                    }
                }, SPLASH_TIME_OUT);
            } else {
                handler.postDelayed(() -> {
                    showNoInternetDialog();

                }, SPLASH_TIME_OUT);
            }
        }



        @Override
        protected Void doInBackground(Void... voids) {




            if (isNetworkAvailable()) {

                    // The listener stays registered, so the first value and every later change of
                    // the "url" node save the base URL and run fetchAdConfig again.
                    ValueEventListener postListener = mDbRef.addValueEventListener(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot snapshot) {
                            Utils.ads = snapshot.getValue(String.class);
                            setPreference(getApplicationContext(), "ads", snapshot.getValue(String.class));
                            fetchAdConfig();
                        }

                        @Override
                        public void onCancelled(DatabaseError error) {
                            Log.e("aaaa", error+"");
                        }
                    });
                  Utils.ads = SplashscreenActivity.getPreference(getApplicationContext(), "ads");

                mDbRef.addValueEventListener(postListener);

            } else {
                // Offline launches clear the flag so the next launch tries the fetch again.
                prefs.edit().putBoolean("my_first_time", false).commit();
            }
            return null;
        }
    }
}
