/*
 * Lists cash-out plans fetched from the server and redeems the user's coins for the plan tapped,
 * sending the mobile number that was entered. onCreate wires the views, starts banner and
 * interstitial ads and shows the balance of the first user in LoginActivity.userList. It then
 * calls loadPaymentOptions, whose response fills paymentItems and the list adapter. A tap
 * validates the number and calls redeemCoins, which posts the redemption and, on success, writes
 * the new balance to the user model, this screen's coin text and LoginActivity.coinView. Both
 * requests send the user's token and prefix their endpoint with Utils.ads, and their response,
 * error and no-request paths each dismiss the progress dialog.
 */
package com.app.playandwin.playtowinn;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.app.CashOutPlanAdapter;
import com.app.CashOutPlan;
import com.app.playandwin.helper.ApiConfig;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DemoCasgOut extends Activity {
    ListView listView;
    /**
     * Holds the plans in server order. It is appended on each successful loadPaymentOptions and
     * indexed by the clicked list position, which matches because the adapter is built over this
     * same list.
     */
    ArrayList<CashOutPlan> paymentItems = new ArrayList<>();
    public EditText paytmNumberInput;
    String enteredNumber;
    private ProgressDialog progressDialog;
    public AdRequestHandler_Fb adhandler_fb;

    /**
     * Needs progressDialog, which onCreate creates, and at least one user in
     * LoginActivity.userList, since the token comes from index 0; id is sent as type and
     * paytmNumber as mobile.
     */
    public void redeemCoins(String id, String paytmNumber) {
        progressDialog.setMessage("Please Wait...");
        showProgress();

        try {
            // When Utils.ads is empty, no request is sent; the dialog closes and the toast shows.
            if (!Utils.ads.equals("")) {
                AndroidNetworking.post(Utils.ads + ApiConfig.redeemEndpoint)
                        .addBodyParameter("token", LoginActivity.userList.get(0).getToken())
                        .addBodyParameter("type", id)
                        .addBodyParameter("mobile", paytmNumber)
                        .build().getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {

                        hideProgress();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            Toast toast;
                            // ResponseCode 1 means the redemption went through; every other code
                            // shows the insufficient-coins toast, whatever the server's reason.
                            if (jsonObject.getInt("ResponseCode") == 1) {
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                // Each data entry overwrites the balance, so the last one wins:
                                // entries with total_balance "120" then "95" leave 95 in the model
                                // and in both views.
                                for (int i = 0, count = jsonArray.length(); i < count; i++) {
                                    JSONObject obj = jsonArray.getJSONObject(i);
                                    String balance = obj.getString("total_balance");
                                    LoginActivity.userList.get(0).setBalance(balance);
                                    coinText.setText("" + balance);
                                    LoginActivity.coinView.setText("" + balance);
                                }

                                toast = Toast.makeText(getApplicationContext(), "Redeem Successfully", Toast.LENGTH_LONG);

                            } else {
                                toast = Toast.makeText(getApplicationContext(), "You have insufficient coins ", Toast.LENGTH_LONG);
                            }
                            toast.show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // A network failure only closes the dialog; no message is shown and the
                        // balance is unchanged.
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

    /**
     * The isShowing guards make repeated calls harmless: no second show, and no dismiss of a
     * dialog that is not showing.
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

    /**
     * Fetches the plan list with the user's token; like redeemCoins, it needs progressDialog and a
     * first user in LoginActivity.userList.
     */
    private void loadPaymentOptions() {
        progressDialog.setMessage("Please Wait...");
        showProgress();
        try {
            if (!Utils.ads.equals("")) {
                AndroidNetworking.post(Utils.ads + ApiConfig.paymentOptionsEndpoint)
                        .addBodyParameter("token", LoginActivity.userList.get(0).getToken())
                        .build().getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {

                        hideProgress();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getInt("ResponseCode") == 1) {
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                for (int i = 0, count = jsonArray.length(); i < count; i++) {
                                    JSONObject obj = jsonArray.getJSONObject(i);

                                    // payment_type, amount, coin and payment_id are passed to
                                    // CashOutPlan in that order. Entries are appended without
                                    // clearing the list, and onCreate calls this method once per
                                    // activity instance.
                                    String id = obj.getString("payment_id");
                                    String approxAmount = obj.getString("amount");
                                    String requiredPoints = obj.getString("coin");
                                    String name = obj.getString("payment_type");

                                    paymentItems.add(new CashOutPlan(name, approxAmount, requiredPoints, id));
                                }
                                // The adapter is set once after the loop, so the list appears only
                                // if every entry parsed; a JSONException partway through leaves it
                                // unset.
                                listView.setAdapter(new CashOutPlanAdapter(getApplicationContext(), paymentItems));
                            } else {
                                Toast.makeText(getApplicationContext(), "Please Check Internet Connection", Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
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

    public TextView coinText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo_casg_out);
        listView = findViewById(R.id.LstItem);
        coinText = findViewById(R.id.coin);
        paytmNumberInput = findViewById(R.id.paytmNumber);
        // The two-argument handler starts the AdMob interstitial load, requestIntrestial_handler
        // prepares the display task and the Facebook interstitial, and bannerad fills
        // R.id.banner_container, so setContentView must come first.
        adhandler_fb = new AdRequestHandler_Fb(getApplicationContext(), this);
        adhandler_fb.requestIntrestial_handler(getApplicationContext());
        adhandler_fb.bannerad(this);
        ImageView goBack = findViewById(R.id.back);

        goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Shows the cached balance until a redeem response replaces it; LoginActivity.userList
        // must not be empty.
        coinText.setText("" + LoginActivity.userList.get(0).getBalance());
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Created before loadPaymentOptions, which shows it at once; the item listener also relies
        // on it through redeemCoins.
        progressDialog = new ProgressDialog(this);
        loadPaymentOptions();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The input is trimmed so that surrounding spaces neither count as input nor reach
                // the server; an empty field stops here, before the format check.
                enteredNumber = paytmNumberInput.getText().toString().trim();
                if (enteredNumber.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Please Enter Paytm number", Toast.LENGTH_LONG).show();
                    return;
                }
                // Only numbers that ApiConfig.isValidMobile accepts trigger a request;
                // paymentItems.get(position).getDetail() is sent as the redemption type.
                if(ApiConfig.isValidMobile(enteredNumber)) {
                    redeemCoins(paymentItems.get(position).getDetail(), enteredNumber);
                }else{
                    Toast.makeText(getApplicationContext(), "Please Enter Valid Paytm number", Toast.LENGTH_LONG).show();
                }
            }

        });
    }

}
