/*
 * Full-screen refer screen that shows the first logged-in user's referral code and balance from
 * LoginActivity.userList and lets the user share the code as plain text. It also starts ad loading
 * through AdRequestHandler_Fb and wires a back image to onBackPressed.
 */
package com.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.playandwin.playtowinn.AdRequestHandler_Fb;
import com.app.playandwin.playtowinn.LoginActivity;
import com.app.playandwin.playtowinn.R;

public class ReferAndEarn extends AppCompatActivity {
    LinearLayout refer;
    ImageView back;
    TextView referalcode,coin;
    AdRequestHandler_Fb adhandler_fb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refer_and_earn);
        // Passing FLAG_FULLSCREEN as both value and mask hides the status bar while this window is
        // shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        adhandler_fb = new AdRequestHandler_Fb(getApplicationContext(), this);
        adhandler_fb.requestIntrestial_handler(getApplicationContext());
        adhandler_fb.bannerad(this);
        back=findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        refer=findViewById(R.id.referAndEarn);

        refer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                // The message carries the referral code twice and a store link built from this
                // app's package name.
                share.putExtra(Intent.EXTRA_TEXT, "Hey Check Out My new Earning App And Collect Daily Cash With this Amazing App!! "+ LoginActivity.userList.get(0).getReferralCode()+" https://play.google.com/store/apps/details?id="+getPackageName()+" " +
                        " Here is my referral code add this referral to get extra coin: " +LoginActivity.userList.get(0).getReferralCode() );
                share.setType("text/plain");
                // ACTION_SEND is started directly, without a chooser wrapper.
                startActivity(share);



            }
        });

        referalcode=findViewById(R.id.refferal);
        // Reads index 0 of LoginActivity.userList, so the list must be non-empty when this screen
        // opens; the empty-string prefix turns the value into text.
        referalcode.setText(""+LoginActivity.userList.get(0).getReferralCode());
        coin=findViewById(R.id.coin);
        coin.setText(""+LoginActivity.userList.get(0).getBalance());

    }
}
