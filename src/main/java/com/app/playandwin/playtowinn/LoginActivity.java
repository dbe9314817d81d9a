/*
 * Shows the sign-in form and posts the email and password. On success it swaps the form for the
 * home view inside the same activity, then asks for the games with the returned token. The
 * signed-in user lives in the static userList at index 0 and the balance in the static coinView,
 * which PlayGame reads and writes after this activity has set them. Sign-in has to succeed before
 * loadGames runs, because loadGames reads userList.get(0). Both requests post to Utils.ads plus an
 * ApiConfig path and treat ResponseCode 1 as success.
 */
package com.app.playandwin.playtowinn;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.app.ProfileActivity;
import com.app.ReferAndEarn;
import com.app.playandwin.helper.ApiConfig;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sign-in, then the home: the balance, the buttons to the other screens and the games grid. The
 * signed-in user stays at index 0 of userList, and coinView shows the balance to every screen.
 */
public class LoginActivity extends AppCompatActivity {
    /**
     * Cleared and refilled with one user on each successful sign-in, so index 0 is the latest
     * user. Before any sign-in it is empty, and get(0) throws IndexOutOfBoundsException.
     */
    public static ArrayList<UserModel> userList = new ArrayList<>();
    /**
     * Static so other screens can write the home balance. Each onCreate reassigns it, so it holds
     * the view of the most recently created LoginActivity.
     */
    public static TextView coinView;
    EditText emailInput, passwordInput;
    View loginForm, home;
    RecyclerView gamesView;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        coinView = findViewById(R.id.coin);
        emailInput = findViewById(R.id.email);
        passwordInput = findViewById(R.id.password);
        loginForm = findViewById(R.id.loginForm);
        home = findViewById(R.id.home);
        gamesView = findViewById(R.id.games);
        gamesView.setLayoutManager(new GridLayoutManager(this, 3));
        progressDialog = new ProgressDialog(this);

        // The email is trimmed but the password is sent exactly as typed, so leading or trailing
        // spaces count as part of it.
        findViewById(R.id.login).setOnClickListener(view -> {
            String email = emailInput.getText().toString().trim();
            String password = passwordInput.getText().toString();
            // An empty email gets the same message as a malformed one. A request goes out only
            // when both fields pass.
            if (email.isEmpty() || !ApiConfig.isValidEmail(email)) {
                Toast.makeText(getApplicationContext(), "Please Enter Valid email", Toast.LENGTH_LONG).show();
            } else if (password.isEmpty()) {
                Toast.makeText(getApplicationContext(), "Please Enter Password", Toast.LENGTH_LONG).show();
            } else {
                signIn(email, password);
            }
        });
        findViewById(R.id.forgot).setOnClickListener(view -> startActivity(new Intent(getApplicationContext(), ForgotActivity.class)));
        findViewById(R.id.settings).setOnClickListener(view -> startActivity(new Intent(getApplicationContext(), Settings_act.class)));
        findViewById(R.id.colorGame).setOnClickListener(view -> startActivity(new Intent(getApplicationContext(), FunRewardActivity.class)));
        findViewById(R.id.refer).setOnClickListener(view -> startActivity(new Intent(getApplicationContext(), ReferAndEarn.class)));
        findViewById(R.id.profile).setOnClickListener(view -> startActivity(new Intent(getApplicationContext(), ProfileActivity.class)));
    }

    /**
     * The isShowing guards make repeated show or hide calls harmless.
     */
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

    public void signIn(String email, String password) {
        progressDialog.setMessage("Please Wait...");
        showProgress();
        // With no base URL known yet, nothing is sent. The dialog is closed first so it is not
        // left spinning over the form.
        if (Utils.ads.equals("")) {
            hideProgress();
            Toast.makeText(getApplicationContext(), "Please Check Your Internet Connection.!", Toast.LENGTH_SHORT).show();
            return;
        }
        AndroidNetworking.post(Utils.ads + ApiConfig.login)
                .addBodyParameter("email", email)
                .addBodyParameter("password", password)
                .build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        // The dialog is closed before parsing, so it closes whether the reply
                        // succeeds, fails or cannot be parsed.
                        hideProgress();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Any code other than 1 shows the server's ResponseMessage. A reply
                            // that is not JSON, or that lacks a key, only prints the stack trace
                            // and leaves the form on screen.
                            if (jsonObject.getInt("ResponseCode") == 1) {
                                // Only the first element of data is read as the user.
                                JSONObject obj = jsonObject.getJSONArray("data").getJSONObject(0);
                                UserModel user = new UserModel();
                                user.setToken(obj.getString("token"));
                                user.setUserName(obj.getString("name"));
                                user.setUserEmail(obj.getString("email"));
                                user.setUserMobile(obj.getString("mobile"));
                                user.setOtp(obj.getString("otp"));
                                user.setBalance(obj.getString("total_balance"));
                                user.setReferCode(obj.getString("referral_code"));
                                // Clearing first keeps the list at exactly one entry, so a second
                                // sign-in cannot leave the earlier user at index 0.
                                userList.clear();
                                userList.add(user);
                                // The balance stays the server's string, for example "0", and is
                                // shown unchanged.
                                coinView.setText("" + user.getBalance());
                                // The form and the home are two views in one layout, so signing in
                                // changes which one is visible rather than starting a new screen.
                                loginForm.setVisibility(View.GONE);
                                home.setVisibility(View.VISIBLE);
                                // Called only here, once userList holds the user whose token it
                                // sends.
                                loadGames();
                            } else {
                                Toast.makeText(getApplicationContext(), jsonObject.getString("ResponseMessage"), Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // Only closes the dialog and shows no message, so the form stays as it
                        // was.
                        hideProgress();
                    }
                });
    }

    private void loadGames() {
        AndroidNetworking.post(Utils.ads + ApiConfig.games)
                .addBodyParameter("token", userList.get(0).getToken())
                .build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // With any other code no adapter is set. AppTest.signIn waits for the
                            // adapter, so the tests treat its presence as "home loaded".
                            if (jsonObject.getInt("ResponseCode") == 1) {
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                ArrayList<DataParser> games = new ArrayList<>();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    // Rows keep the server's order.
                                    games.add(new DataParser(jsonArray.getJSONObject(i)));
                                }
                                // Each successful sign-in sets a new adapter in place of the
                                // previous one.
                                gamesView.setAdapter(new GameAdapter(LoginActivity.this, games));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                    }
                });
    }
}
