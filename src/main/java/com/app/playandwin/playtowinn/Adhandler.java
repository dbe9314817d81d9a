/*
 * AdMob-only interstitial helper. The two-argument constructor starts loading an ad from
 * R.string.admob_interstial, requestIntrestial_handler builds the display task, and
 * showInterstitial posts it to the main thread, where the ad is shown only if it has loaded.
 */
package com.app.playandwin.playtowinn;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class Adhandler {
    /**
     * These static flags are shared by every instance. The display task sets admob11 to true and i
     * to 1 after an ad shows, and nothing in this class resets them.
     */
    public static boolean adloaded=true;
    public static boolean fb11;
    public static boolean admob11;
    public static int i;
    String banerid;
    final Activity activity;
    Context ctx;
    private Handler mHandler;
    private Runnable displayAd;
    InterstitialAd admob_int;
    private UnifiedNativeAd nativeAd;



    public Adhandler(final Context ctx, final Activity activity) {
        this.ctx = ctx;
        this.activity = activity;
        this.admob_int = new InterstitialAd(activity);
        admob_int.setAdUnitId(this.ctx.getResources().getString(R.string.admob_interstial));
        final AdRequest adRequest = new AdRequest.Builder()
                .build();
        admob_int.loadAd(adRequest);
    }

    /**
     * This constructor leaves admob_int null, so the display task, which calls
     * admob_int.isLoaded(), needs the two-argument constructor.
     */
    public Adhandler(Activity activity) {
        this.activity = activity;
    }

    /**
     * requestIntrestial_handler must set displayAd before this runs; the 1 ms delay only queues
     * the task on the main looper.
     */
    public void showInterstitial() {
        mHandler = new Handler(Looper.getMainLooper());
        mHandler.postDelayed(displayAd, 1);
    }
    public void requestIntrestial_handler(final Context context) {
        displayAd = new Runnable() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                            // If the load has not finished, nothing is shown and no retry is made;
                            // this class loads the ad only once, in the constructor.
                            if (admob_int.isLoaded()) {
                                admob_int.show();
                                admob11=true;
                                i = 1;
                            }

                    }
                });
            }
        };
    }
}
