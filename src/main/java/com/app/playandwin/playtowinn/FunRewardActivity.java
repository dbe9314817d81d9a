/*
 * Runs a colour quiz: each round names a random colour and paints a swatch that either matches it
 * or shows a different colour, and the player answers with the correct or wrong button. onCreate
 * builds the colour table, wires the views and starts the first round. Each button handler checks
 * the answer and then starts a new round. A right answer may show an interstitial and posts the
 * result to the server through submitResult, whose response updates the shared balance, advances
 * the progress bar or ends the game. onResume creates a fresh interstitial for each resume,
 * rotating through three ad unit ids.
 */
package com.app.playandwin.playtowinn;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.app.playandwin.helper.ApiConfig;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.xw.repo.BubbleSeekBar;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FunRewardActivity extends Activity {

    /**
     * Index into adlist for the next interstitial; onAdOpened cycles it through 0, 1, 2 and back
     * to 0, and it survives across resumes.
     */
    int count=0;
    private ProgressDialog progressDialog;
    TextView coinText;
    /**
     * Holds the three ad unit ids copied from Utils in onCreate, so valid indexes are 0 to 2.
     */
    ArrayList<String> adlist;
    AdRequestHandler_Fb adhandler_fb;
    InterstitialAd admob_int;
    ImageView colorView;
    ImageView correctButton;
    ImageView wrongButton;
    TextView questionText;
    BubbleSeekBar progressBar;
    String currentName;
    int currentColor;
    /**
     * Empty until onCreate replaces it with the built table, so otherColor and the round logic
     * need onCreate to have run.
     */
    ArrayList<NamedColor> colorList = new ArrayList<>();
    Random colorRandom;
    /**
     * Used only to decide whether a round's swatch matches its question; colorRandom picks the
     * colours.
     */
    public Random parityRandom;
    // We need to track the correct answer, or "parity"
    public int randomValue = 0;
    /**
     * True when the swatch shows the named colour, so the correct button is the right answer;
     * false when it shows another colour.
     */
    public boolean answerIsTrue;

    /**
     * Starts at 1 and goes up by one for each accepted result whose remaining_count is still above
     * zero, and is mirrored on the seek bar.
     */
    int progressLevel = 1;

    /**
     * Checks isShowing so that repeated calls while a request is pending do not show the dialog
     * twice; progressDialog is created in onCreate, so this needs onCreate first.
     */
    private void showProgress() {
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Safe to call whether or not the dialog is up, because the dismiss only happens when it is
     * showing.
     */
    public void hideProgress() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Shows msg in a dialog without a title, built from add_coin_dialog; string concatenation
     * turns a null msg into the text "null".
     */
    public void showCoinDialog(String msg) {
        final Dialog openDialog = new Dialog(this);
        openDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater controlInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = controlInflater.inflate(R.layout.add_coin_dialog, null);
        openDialog.setContentView(dialogView);
        // Back and outside taps do not close it, so the ok image is the only way out, and that
        // also finishes the activity.
        openDialog.setCancelable(false);
        openDialog.show();
        TextView text = dialogView.findViewById(R.id.addCoin);
        text.setText(""+msg);
        ImageView ok = dialogView.findViewById(R.id.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDialog.dismiss();
                // Closes the quiz screen once the player has seen the final message.
                finish();
            }
        });
    }


    /**
     * Posts the game result for the first logged-in user, then applies the server's answer on the
     * main-thread callback. Exceptions thrown while building the request, such as an empty
     * LoginActivity.userList, are caught and dropped.
     */
    public void submitResult() {

        progressDialog.setMessage("Please Wait...");
        showProgress();
        try {
            // An empty base URL means no request is sent; the else branch hides the progress
            // dialog and shows the connection toast.
            if (!Utils.ads.equals(""))
                AndroidNetworking
                        .post(Utils.ads+ ApiConfig.submitPath)
                        .addBodyParameter("token", LoginActivity.userList.get(0).getToken())
                        .addBodyParameter("game_type", "Match Color Game")
                        .build()
                        .getAsString(new StringRequestListener() {
                            @Override
                            public void onResponse(String response) {
                                hideProgress();
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    // Only ResponseCode 1 is treated as success; any other code
                                    // falls to finish() and closes the screen.
                                    if (jsonObject.getInt("ResponseCode") == 1) {
                                        final JSONArray jar = jsonObject.getJSONArray("data");
                                        // Each element of data updates the balance in turn, so
                                        // with several elements the values from the last one are
                                        // left on screen.
                                        for (int i = 0; i < jar.length(); i++) {
                                            JSONObject obj = jar.getJSONObject(i);
                                            // The balance is stored as a string on the shared user
                                            // object and then copied into this screen's counter
                                            // and LoginActivity's counter, keeping both in step.
                                            LoginActivity.userList.get(0).setBalance("" + obj.getInt("total_balance"));
                                            coinText.setText("" + LoginActivity.userList.get(0).getBalance());
                                            LoginActivity.coinView.setText("" + LoginActivity.userList.get(0).getBalance());
                                            // A remaining_count of 0 means no more rounds count
                                            // today; the dialog's ok button finishes the activity.
                                            if (obj.getInt("remaining_count") == 0) {
                                                 showCoinDialog("Color game complete Please Try tommorow!");

                                            } else {
                                                // For example, with progressLevel at 1 and
                                                // remaining_count 4, the bar moves to 2.
                                                progressLevel++;
                                                progressBar.setProgress(progressLevel);
                                            }
                                        }
                                    } else {
                                        // A non-1 ResponseCode closes the quiz without a message.
                                        finish();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }

                            @Override
                            public void onError(ANError error) {
                                buildColorList();
                                hideProgress();
                                // Network failures only produce a toast; the balance and progress
                                // level stay as they were.
                                Toast.makeText(getApplicationContext(), "Please Check Your Internet Connection.!", Toast.LENGTH_SHORT).show();
                            }
                        });
            else {
                // Reached when Utils.ads is empty and no request was made.
                hideProgress();
                Toast.makeText(getApplicationContext(), "Please Check Your Internet Connection.!", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {

        }
    }

    /** A colour from the list that differs from the given one. */
    int otherColor(int color) {
        // Draws colours at random until one with a different packed ARGB value appears. It
        // compares values, not names, so for Aqua (0, 255, 255) it never returns Cyan, which has
        // the same components, and the same holds for Fuchsia and Magenta. colorList must hold at
        // least two distinct values, or the loop does not end.
        int other = color;
        while (other == color) {
            NamedColor namedColor = colorList.get(colorRandom.nextInt(colorList.size()));
            other = Color.argb(255, namedColor.red, namedColor.green, namedColor.blue);
        }
        return other;
    }

    /**
     * Returns a new list on every call with 140 named RGB entries, each component in 0 to 255.
     * Aqua/Cyan and Fuchsia/Magenta share values, so those pairs cannot serve as a mismatched
     * swatch for each other.
     */
    public ArrayList<NamedColor> buildColorList() {
        ArrayList<NamedColor> localList = new ArrayList<>();
        localList.add(new NamedColor("AliceBlue", 240, 248, 255));
        localList.add(new NamedColor("AntiqueWhite", 250, 235, 215));
        localList.add(new NamedColor("Aqua", 0, 255, 255));
        localList.add(new NamedColor("Aquamarine", 127, 255, 212));
        localList.add(new NamedColor("Azure", 240, 255, 255));
        localList.add(new NamedColor("Beige", 245, 245, 220));
        localList.add(new NamedColor("Bisque", 255, 228, 196));
        localList.add(new NamedColor("Black", 0, 0, 0));
        localList.add(new NamedColor("BlanchedAlmond", 255, 235, 205));
        localList.add(new NamedColor("Blue", 0, 0, 255));
        localList.add(new NamedColor("BlueViolet", 138, 43, 226));
        localList.add(new NamedColor("Brown", 165, 42, 42));
        localList.add(new NamedColor("BurlyWood", 222, 184, 135));
        localList.add(new NamedColor("CadetBlue", 95, 158, 160));
        localList.add(new NamedColor("Chartreuse", 127, 255, 0));
        localList.add(new NamedColor("Chocolate", 210, 105, 30));
        localList.add(new NamedColor("Coral", 255, 127, 80));
        localList.add(new NamedColor("CornflowerBlue", 100, 149, 237));
        localList.add(new NamedColor("Cornsilk", 255, 248, 220));
        localList.add(new NamedColor("Crimson", 220, 20, 60));
        localList.add(new NamedColor("Cyan", 0, 255, 255));
        localList.add(new NamedColor("DarkBlue", 0, 0, 139));
        localList.add(new NamedColor("DarkCyan", 0, 139, 139));
        localList.add(new NamedColor("DarkGoldenRod", 184, 134, 11));
        localList.add(new NamedColor("DarkGray", 169, 169, 169));
        localList.add(new NamedColor("DarkGreen", 0, 100, 0));
        localList.add(new NamedColor("DarkKhaki", 189, 183, 107));
        localList.add(new NamedColor("DarkMagenta", 139, 0, 139));
        localList.add(new NamedColor("DarkOliveGreen", 85, 107, 47));
        localList.add(new NamedColor("DarkOrange", 255, 140, 0));
        localList.add(new NamedColor("DarkOrchid", 153, 50, 204));
        localList.add(new NamedColor("DarkRed", 139, 0, 0));
        localList.add(new NamedColor("DarkSalmon", 233, 150, 122));
        localList.add(new NamedColor("DarkSeaGreen", 143, 188, 143));
        localList.add(new NamedColor("DarkSlateBlue", 72, 61, 139));
        localList.add(new NamedColor("DarkSlateGray", 47, 79, 79));
        localList.add(new NamedColor("DarkTurquoise", 0, 206, 209));
        localList.add(new NamedColor("DarkViolet", 148, 0, 211));
        localList.add(new NamedColor("DeepPink", 255, 20, 147));
        localList.add(new NamedColor("DeepSkyBlue", 0, 191, 255));
        localList.add(new NamedColor("DimGray", 105, 105, 105));
        localList.add(new NamedColor("DodgerBlue", 30, 144, 255));
        localList.add(new NamedColor("FireBrick", 178, 34, 34));
        localList.add(new NamedColor("FloralWhite", 255, 250, 240));
        localList.add(new NamedColor("ForestGreen", 34, 139, 34));
        localList.add(new NamedColor("Fuchsia", 255, 0, 255));
        localList.add(new NamedColor("Gainsboro", 220, 220, 220));
        localList.add(new NamedColor("GhostWhite", 248, 248, 255));
        localList.add(new NamedColor("Gold", 255, 215, 0));
        localList.add(new NamedColor("GoldenRod", 218, 165, 32));
        localList.add(new NamedColor("Gray", 128, 128, 128));
        localList.add(new NamedColor("Green", 0, 128, 0));
        localList.add(new NamedColor("GreenYellow", 173, 255, 47));
        localList.add(new NamedColor("HoneyDew", 240, 255, 240));
        localList.add(new NamedColor("HotPink", 255, 105, 180));
        localList.add(new NamedColor("IndianRed", 205, 92, 92));
        localList.add(new NamedColor("Indigo", 75, 0, 130));
        localList.add(new NamedColor("Ivory", 255, 255, 240));
        localList.add(new NamedColor("Khaki", 240, 230, 140));
        localList.add(new NamedColor("Lavender", 230, 230, 250));
        localList.add(new NamedColor("LavenderBlush", 255, 240, 245));
        localList.add(new NamedColor("LawnGreen", 124, 252, 0));
        localList.add(new NamedColor("LemonChiffon", 255, 250, 205));
        localList.add(new NamedColor("LightBlue", 173, 216, 230));
        localList.add(new NamedColor("LightCoral", 240, 128, 128));
        localList.add(new NamedColor("LightCyan", 224, 255, 255));
        localList.add(new NamedColor("LightGoldenRodYellow", 250, 250, 210));
        localList.add(new NamedColor("LightGray", 211, 211, 211));
        localList.add(new NamedColor("LightGreen", 144, 238, 144));
        localList.add(new NamedColor("LightPink", 255, 182, 193));
        localList.add(new NamedColor("LightSalmon", 255, 160, 122));
        localList.add(new NamedColor("LightSeaGreen", 32, 178, 170));
        localList.add(new NamedColor("LightSkyBlue", 135, 206, 250));
        localList.add(new NamedColor("LightSlateGray", 119, 136, 153));
        localList.add(new NamedColor("LightSteelBlue", 176, 196, 222));
        localList.add(new NamedColor("LightYellow", 255, 255, 224));
        localList.add(new NamedColor("Lime", 0, 255, 0));
        localList.add(new NamedColor("LimeGreen", 50, 205, 50));
        localList.add(new NamedColor("Linen", 250, 240, 230));
        localList.add(new NamedColor("Magenta", 255, 0, 255));
        localList.add(new NamedColor("Maroon", 128, 0, 0));
        localList.add(new NamedColor("MediumAquaMarine", 102, 205, 170));
        localList.add(new NamedColor("MediumBlue", 0, 0, 205));
        localList.add(new NamedColor("MediumOrchid", 186, 85, 211));
        localList.add(new NamedColor("MediumPurple", 147, 112, 219));
        localList.add(new NamedColor("MediumSeaGreen", 60, 179, 113));
        localList.add(new NamedColor("MediumSlateBlue", 123, 104, 238));
        localList.add(new NamedColor("MediumSpringGreen", 0, 250, 154));
        localList.add(new NamedColor("MediumTurquoise", 72, 209, 204));
        localList.add(new NamedColor("MediumVioletRed", 199, 21, 133));
        localList.add(new NamedColor("MidnightBlue", 25, 25, 112));
        localList.add(new NamedColor("MintCream", 245, 255, 250));
        localList.add(new NamedColor("MistyRose", 255, 228, 225));
        localList.add(new NamedColor("Moccasin", 255, 228, 181));
        localList.add(new NamedColor("NavajoWhite", 255, 222, 173));
        localList.add(new NamedColor("Navy", 0, 0, 128));
        localList.add(new NamedColor("OldLace", 253, 245, 230));
        localList.add(new NamedColor("Olive", 128, 128, 0));
        localList.add(new NamedColor("OliveDrab", 107, 142, 35));
        localList.add(new NamedColor("Orange", 255, 165, 0));
        localList.add(new NamedColor("OrangeRed", 255, 69, 0));
        localList.add(new NamedColor("Orchid", 218, 112, 214));
        localList.add(new NamedColor("PaleGoldenRod", 238, 232, 170));
        localList.add(new NamedColor("PaleGreen", 152, 251, 152));
        localList.add(new NamedColor("PaleTurquoise", 175, 238, 238));
        localList.add(new NamedColor("PaleVioletRed", 219, 112, 147));
        localList.add(new NamedColor("PapayaWhip", 255, 239, 213));
        localList.add(new NamedColor("PeachPuff", 255, 218, 185));
        localList.add(new NamedColor("Peru", 205, 133, 63));
        localList.add(new NamedColor("Pink", 255, 192, 203));
        localList.add(new NamedColor("Plum", 221, 160, 221));
        localList.add(new NamedColor("PowderBlue", 176, 224, 230));
        localList.add(new NamedColor("Purple", 128, 0, 128));
        localList.add(new NamedColor("Red", 255, 0, 0));
        localList.add(new NamedColor("RosyBrown", 188, 143, 143));
        localList.add(new NamedColor("RoyalBlue", 65, 105, 225));
        localList.add(new NamedColor("SaddleBrown", 139, 69, 19));
        localList.add(new NamedColor("Salmon", 250, 128, 114));
        localList.add(new NamedColor("SandyBrown", 244, 164, 96));
        localList.add(new NamedColor("SeaGreen", 46, 139, 87));
        localList.add(new NamedColor("SeaShell", 255, 245, 238));
        localList.add(new NamedColor("Sienna", 160, 82, 45));
        localList.add(new NamedColor("Silver", 192, 192, 192));
        localList.add(new NamedColor("SkyBlue", 135, 206, 235));
        localList.add(new NamedColor("SlateBlue", 106, 90, 205));
        localList.add(new NamedColor("SlateGray", 112, 128, 144));
        localList.add(new NamedColor("Snow", 255, 250, 250));
        localList.add(new NamedColor("SpringGreen", 0, 255, 127));
        localList.add(new NamedColor("SteelBlue", 70, 130, 180));
        localList.add(new NamedColor("Tan", 210, 180, 140));
        localList.add(new NamedColor("Teal", 0, 128, 128));
        localList.add(new NamedColor("Thistle", 216, 191, 216));
        localList.add(new NamedColor("Tomato", 255, 99, 71));
        localList.add(new NamedColor("Turquoise", 64, 224, 208));
        localList.add(new NamedColor("Violet", 238, 130, 238));
        localList.add(new NamedColor("Wheat", 245, 222, 179));
        localList.add(new NamedColor("White", 255, 255, 255));
        localList.add(new NamedColor("WhiteSmoke", 245, 245, 245));
        localList.add(new NamedColor("Yellow", 255, 255, 0));
        localList.add(new NamedColor("YellowGreen", 154, 205, 50));
        return localList;
    }

    /**
     * Binds the views, sets up ads and the colour data, then plays the first round. The button
     * handlers read admob_int, which is only created in onResume; Android runs onResume before the
     * screen takes input, so it is set by the first tap.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fun_reward);
        coinText=findViewById(R.id.coin);
        progressBar = findViewById(R.id.seekbar);
        // Hides the status bar so the game fills the screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The handler gets the application context and this activity, and preloads an interstitial
        // and a banner.
        adhandler_fb=new AdRequestHandler_Fb(getApplicationContext(),this);
        adhandler_fb.requestIntrestial_handler(getApplicationContext());
        adhandler_fb.bannerad(FunRewardActivity.this);

        ImageView back = findViewById(R.id.back);
        // Order matters: onResume reads adlist.get(count), starting at index 0.
        adlist = new ArrayList<>();
        adlist.add(Utils.ints);
        adlist.add(Utils.ints2);
        adlist.add(Utils.ints3);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FunRewardActivity.this.onBackPressed();
            }
        });
        // The seek bar is display only, moved by submitResult, so touches are turned off.
        progressBar.setEnabled(false);
        progressDialog = new ProgressDialog(FunRewardActivity.this);
        // Needs LoginActivity.userList to hold the current user; an empty list throws here.
        coinText.setText(""+LoginActivity.userList.get(0).getBalance());
        // Bind display views
        colorView =  findViewById(R.id.colorGameView);
        correctButton =  findViewById(R.id.Correct);
        wrongButton =  findViewById(R.id.Wrong);
        questionText =  findViewById(R.id.quation);
        // Initialize our ArrayList of Colors.
        colorList = buildColorList();
        // Instantiate Random
        colorRandom = new Random();
        // Drawing a number in 0 to 999 and keeping its parity gives even odds: for example 482
        // makes the swatch match and 37 makes it differ.
        parityRandom = new Random();
        // Pick a random color
        NamedColor namedColor = colorList.get(colorRandom.nextInt(colorList.size()));

        // Set the question textview
        questionText.setText("Is it " + namedColor.name + "  ?");
        // Set the correct/incorrect answer
        randomValue = parityRandom.nextInt(1000);
        // An even value means the swatch will show the named colour, so answerIsTrue is true.
        if (randomValue % 2 == 0) {
            answerIsTrue = true;
        } else {
            answerIsTrue = false;
        }
        // The question name is kept, while currentColor below can be replaced by otherColor for a
        // mismatched round.
        currentName = namedColor.name;
        currentColor = Color.argb(255, namedColor.red, namedColor.green, namedColor.blue);
        // Set the colorView background.
        colorView.setBackgroundColor(currentColor);
        // When the answer is "wrong", the swatch shows another colour than the one asked.
        if (!answerIsTrue) colorView.setBackgroundColor(currentColor = otherColor(currentColor));

        // The correct button wins when the swatch really shows the named colour. Whatever the
        // outcome, a new round is drawn at once, without waiting for the server's reply.
        correctButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Right answers show the interstitial only if it has finished loading, then
                // submit; wrong answers only toast and submit nothing.
                if (answerIsTrue) {
                    if(admob_int.isLoaded())
                        admob_int.show();

                    // Show the appropriate toast message
                    Toast.makeText(getApplicationContext(), "Correct Answer", Toast.LENGTH_LONG).show();
                    // Runs asynchronously, so the next round below appears while the request is
                    // still pending.
                    submitResult();
                } else {
                    Toast.makeText(getApplicationContext(), "Wrong Answer", Toast.LENGTH_LONG).show();
                }
                // Pick another color
                NamedColor namedColor = colorList.get(colorRandom.nextInt(colorList.size()));
                // Set the question textview
                questionText.setText("Is it " + namedColor.name + "  ?");
                // Regenerate the correct/incorrect value
                randomValue = parityRandom.nextInt(1000);
                // randomValue is drawn before the colour is set, but answerIsTrue is only updated
                // below, so the order of these steps does not change the result.
                currentColor = Color.argb(255, namedColor.red, namedColor.green, namedColor.blue);
                // Set the colorView background.
                colorView.setBackgroundColor(currentColor);
                // Set the correct/incorrect value
                if (randomValue % 2 == 0) {
                    answerIsTrue = true;
                } else {
                    answerIsTrue = false;
                }
                // Replaces the swatch only on mismatched rounds, so the painted colour always
                // agrees with answerIsTrue.
                if (!answerIsTrue) colorView.setBackgroundColor(currentColor = otherColor(currentColor));
            }
        });

        // Mirrors the correct button with the test flipped: this button wins when the swatch shows
        // a colour other than the one named.
        wrongButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A mismatched swatch makes this answer right, which triggers the interstitial
                // check and the result upload.
                if (!answerIsTrue) {
                    if(admob_int.isLoaded())
                        admob_int.show();

                    // Show the appropriate toast message
                    Toast.makeText(getApplicationContext(), "Correct Answer", Toast.LENGTH_LONG).show();
                    submitResult();
                } else {
                    Toast.makeText(getApplicationContext(), "Wrong Answer", Toast.LENGTH_LONG).show();
                }
                // Pick another color
                NamedColor namedColor = colorList.get(colorRandom.nextInt(colorList.size()));
                // Set the question textview
                questionText.setText("Is it " + namedColor.name + "  ?");
                // The new colour is painted before the parity is drawn; the swatch is corrected
                // below once answerIsTrue is known.
                currentColor = Color.argb(255, namedColor.red, namedColor.green, namedColor.blue);
                // Set the colorView background.
                colorView.setBackgroundColor(currentColor);
                // Set the correct/incorrect value
                randomValue = parityRandom.nextInt(1000);
                // Randomly set the correct value
                if (randomValue % 2 == 0) {
                    answerIsTrue = true;
                } else {
                    answerIsTrue = false;
                }
                // Same rule as the other handler: a false answerIsTrue swaps the swatch for a
                // different colour value.
                if (!answerIsTrue) colorView.setBackgroundColor(currentColor = otherColor(currentColor));
            }
        });
    }




    /**
     * Creates a new InterstitialAd on every resume for adlist.get(count) and starts loading it, so
     * the handlers always use the instance from the latest resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        admob_int = new InterstitialAd(this);
        // count must stay in 0 to 2, which the onAdOpened rotation ensures for the three-entry
        // list.
        admob_int.setAdUnitId(adlist.get(count));
        admob_int.loadAd(new AdRequest.Builder().build());
        admob_int.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError errorCode) {
            }

            // Advances the ad unit for the next resume each time an ad opens.
            @Override
            public void onAdOpened() {
                // For example, at count 2 the value becomes -1 and then 0 after the increment, so
                // the sequence runs 0, 1, 2, 0.
                if(count==2){
                    count=-1;
                }
                // Rotate to the next ad unit id
                count=count+1;
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdClicked() {
            }
        });
    }
}
