/*
 * Runs the daily task screen. onCreate stores this instance, its context, a progress dialog and
 * two text views in static fields, then loadTask posts the user's token to the task endpoint and
 * keeps the returned link. Tapping the download image opens that link, starts AddPackageService
 * and marks the task as started. The static collectCoins posts the token to the reward endpoint
 * and, on success, copies the new balance into the user record and both coin views and finishes
 * the stored instance, so it relies on onCreate having run first.
 */
package com.app;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.app.playandwin.helper.ApiConfig;
import com.app.playandwin.playtowinn.AdRequestHandler_Fb;
import com.app.playandwin.playtowinn.AddPackageService;
import com.app.playandwin.playtowinn.LoginActivity;
import com.app.playandwin.playtowinn.R;
import com.app.playandwin.playtowinn.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TodayTaskActivity extends AppCompatActivity {

    /**
     * Shared by the static show and hide helpers; it stays null until onCreate builds it, and
     * calls before then throw inside their try blocks and are silently dropped.
     */
    private static ProgressDialog progressDialog;
    AdRequestHandler_Fb adhandler_fb;
    /**
     * Set in onCreate so the static collectCoins can show toasts and finish the screen without an
     * instance reference.
     */
    public static Context activityContext;
    public static TodayTaskActivity activityInstance;
    /**
     * Set true when the task link is opened and back to false inside the success loop of
     * collectCoins.
     */
    public static boolean isTaskStarted;
    public static boolean isLoaded;
    ImageView downloadImage;
    static TextView descriptionText;
    static TextView coinView;
    /**
     * Null until a successful loadTask response supplies a link; the click handler checks it
     * before opening anything.
     */
    String taskLink;

    public static void showProgress(){
        try{
            // The isShowing check keeps a second show from being issued while the dialog is
            // already up.
            if(!progressDialog.isShowing()){
                progressDialog.show();
            }
        }
        catch(Exception e){

        }
    }

    public static void hideProgress(){
        try{
            // Dismiss only when showing, so hiding an already hidden dialog does nothing.
            if(progressDialog.isShowing()){
                progressDialog.dismiss();
            }
        }
        catch(Exception e){

        }
    }

    /**
     * Claims the task reward for the first user in LoginActivity.userList. The dialog is hidden as
     * soon as any response or error arrives, so a JSON parse failure after that is swallowed with
     * nothing else changed on screen.
     */
    public static void collectCoins(){
        try{

            progressDialog.setMessage("Please Wait...");
            showProgress();
            try {
                // When Utils.ads is empty, no request is made; the dialog is hidden and a
                // connection message shown instead.
                if(!Utils.ads.equals(""))
                {
                    AndroidNetworking.post(Utils.ads+ ApiConfig.todayTaskCoin)
                            .addBodyParameter("token", LoginActivity.userList.get(0).getToken())
                            .build()
                            .getAsString(new StringRequestListener()
                            {
                                @Override
                                public void onResponse(String response) {
                                    hideProgress();
                                    try {
                                        JSONObject jsonObject = new JSONObject(response);
                                        try {
                                            int responseCode = jsonObject.getInt("ResponseCode");
                                            if(responseCode==1){
                                                Toast.makeText(activityContext,"Coin collect successfully!",Toast.LENGTH_LONG).show();
                                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                                int length = jsonArray.length();
                                                // Each element overwrites the balance, so the last
                                                // one wins: data
                                                // [{total_balance:"50"},{total_balance:"70"}] leaves
                                                // "70". An empty array changes nothing and leaves
                                                // isTaskStarted set, yet the screen still finishes.
                                                for (int i = 0; i < length; i++) {
                                                    JSONObject objectInArray = jsonArray.getJSONObject(i);
                                                    LoginActivity.userList.get(0).setBalance(objectInArray.getString("total_balance"));

                                                    coinView.setText(""+LoginActivity.userList.get(0).getBalance());
                                                    // LoginActivity.coinView is reached statically and
                                                    // set to the same balance, keeping both screens in
                                                    // step.
                                                    LoginActivity.coinView.setText(""+LoginActivity.userList.get(0).getBalance());
                                                    isTaskStarted=false;
                                                }

                                                // Finishes through the stored instance, which is the
                                                // most recent TodayTaskActivity created.
                                                activityInstance.finish();


                                            }
                                            else{
                                                String responseMessage = jsonObject.getString("ResponseMessage");
                                                // A refusal is shown in the description text and the
                                                // screen stays open.
                                                descriptionText.setText(responseMessage);

                                            }
                                        }
                                        catch (JSONException e) {

                                        }
                                    } catch (JSONException e) {

                                    }
                                }

                                @Override
                                public void onError(ANError anError) {
                                    // On a network error the balance and isTaskStarted are left
                                    // as they were.
                                    hideProgress();
                                    Toast.makeText(activityContext, "Please Check Your Internet Connection.!", Toast.LENGTH_SHORT).show();
                                }
                            });
                }
                else {
                    hideProgress();
                    Toast.makeText(activityContext, "Please Check Your Internet Connection.!", Toast.LENGTH_SHORT).show();
                }
            }
            catch (Exception e){

            }
        }
        catch(Exception ex){

        }


    }
    /**
     * Fetches today's task for the first user's token; it needs progressDialog built first, which
     * onCreate does just before calling it.
     */
    private void loadTask(){
        progressDialog.setMessage("Please Wait...");
        showProgress();
        try {
            if(!Utils.ads.equals(""))
            {
                AndroidNetworking.post(Utils.ads+ ApiConfig.todayTask)
                        .addBodyParameter("token", LoginActivity.userList.get(0).getToken())
                        .build()
                        .getAsString(new StringRequestListener()
                        {
                            @Override
                            public void onResponse(String response) {
                                hideProgress();
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    try {
                                        int responseCode = jsonObject.getInt("ResponseCode");
                                        if(responseCode==1){
                                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                                            int length = jsonArray.length();
                                            for (int i = 0; i < length; i++) {
                                                JSONObject objectInArray = jsonArray.getJSONObject(i);
                                                // task_text is read but not kept; a missing key
                                                // still throws and ends the loop before link is
                                                // stored.
                                                objectInArray.getString("task_text");
                                                // With several elements the last link wins.
                                                taskLink = objectInArray.getString("link");
                                            }
                                        }
                                        else {
                                            String responseMessage = jsonObject.getString("ResponseMessage");
                                            Toast.makeText(getApplicationContext(), ""+responseMessage, Toast.LENGTH_LONG).show();
                                            // Any non-success code closes the screen after showing
                                            // the server's message.
                                            finish();
                                        }
                                    }
                                    catch (JSONException ex) {
                                        ex.printStackTrace();
                                        try {
                                            jsonObject.getString("ResponseMessage");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } catch (JSONException e) {

                                }
                            }

                            @Override
                            public void onError(ANError anError) {
                                hideProgress();
                                // taskLink stays null here, so a later tap on the download image
                                // only repeats this toast.
                                Toast.makeText(getApplicationContext(), "Please Check Your Internet Connection.!", Toast.LENGTH_SHORT).show();
                            }
                        });
            }
            else {
                hideProgress();
                Toast.makeText(getApplicationContext(), "Please Check Your Internet Connection.!", Toast.LENGTH_SHORT).show();
            }
        }
        catch (Exception e){

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_task);
        adhandler_fb = new AdRequestHandler_Fb(getApplicationContext(), this);
        adhandler_fb.requestIntrestial_handler(getApplicationContext());
        adhandler_fb.bannerad(this);
        // These statics are overwritten by each new instance, so static calls act on the latest
        // one created.
        activityContext=this;
        activityInstance=this;
        // Built before loadTask runs, since showProgress in loadTask uses it.
        progressDialog = new ProgressDialog(this);

        descriptionText=findViewById(R.id.descriptio_txt);

        // coinView is assigned before the balance read, so an empty userList leaves the view found
        // but its text unchanged.
        try{
            coinView=findViewById(R.id.coin);
            coinView.setText(""+LoginActivity.userList.get(0).getBalance());
        }
        catch(Exception e){

        }
        // The request is asynchronous; the click handler below is attached before the response
        // arrives, which is why it checks taskLink.
        loadTask();

        downloadImage=findViewById(R.id.download_image);
        downloadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (taskLink == null) {
                    Toast.makeText(getApplicationContext(), "Please Check Your Internet Connection.!", Toast.LENGTH_SHORT).show();
                    return;
                }
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(taskLink)));
                // The link is opened, the service started and the flag set in that order on every
                // tap that gets past the null check.
                startService(new Intent(getApplicationContext(), AddPackageService.class));
                isTaskStarted = true;


            }
        });

    }


    @Override
    public void onResume() {

        // onResume adds nothing beyond the framework's handling.
        super.onResume();
    }

}
