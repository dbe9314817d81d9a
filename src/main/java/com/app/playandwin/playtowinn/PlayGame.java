/*
 * Loads the game at the gamelink extra in a WebView with JavaScript enabled. On the first back
 * press it posts the gamecoin extra and the signed-in user's token to the game-coin endpoint. On
 * success, the returned total_balance goes into LoginActivity's user and coinView, and ToastHelper
 * shows the coin dialog and closes the screen. Any other reply or a network error just finishes
 * the screen. It relies on a user being at LoginActivity.userList index 0.
 */
package com.app.playandwin.playtowinn;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.app.ToastHelper;
import com.app.playandwin.helper.ApiConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plays the game at the gamelink extra; leaving it adds the gamecoin extra to the balance.
 */
public class PlayGame extends Activity {
    String gameCoin;
    /** Set by the first back press, so one play adds its coins once. */
    boolean leaving;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_game);
        gameCoin = getIntent().getStringExtra("gamecoin");
        WebView webView = findViewById(R.id.web);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps page navigation inside this WebView instead of handing links
        // to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("gamelink"));
    }

    @Override
    public void onBackPressed() {
        // Later presses, such as the second one in GameAdapterTest, do nothing.
        // super.onBackPressed is not called, so the screen closes only once the reply or error
        // arrives.
        if (leaving) {
            return;
        }
        leaving = true;
        AndroidNetworking.post(Utils.ads + ApiConfig.gameCoin)
                .addBodyParameter("token", LoginActivity.userList.get(0).getToken())
                .addBodyParameter("coin", gameCoin)
                .build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getInt("ResponseCode") == 1) {
                                // The balance comes from the server's total rather than from
                                // adding gameCoin locally.
                                String balance = jsonObject.getJSONArray("data").getJSONObject(0).getString("total_balance");
                                LoginActivity.userList.get(0).setBalance(balance);
                                LoginActivity.coinView.setText("" + balance);
                                ToastHelper.showCoinDialogAndFinish(gameCoin, PlayGame.this);
                                // Returns here to skip finish(), because the dialog helper closes
                                // the screen itself.
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Reached on a non-1 code or on unparseable JSON: the screen closes and
                        // the balance is left unchanged.
                        finish();
                    }

                    @Override
                    public void onError(ANError anError) {
                        finish();
                    }
                });
    }
}
