/*
 * Loads and shows banner and interstitial ads from two networks, AdMob and Facebook, for one
 * activity. For banners, bannerad loads both at once. The AdMob banner joins the container when it
 * loads, and the Facebook banner joins only if AdMob fails after Facebook has already loaded. For
 * interstitials, the two-argument constructor starts an AdMob load, requestIntrestial_handler
 * builds a display task and loads a Facebook interstitial, and showInterstitial posts that task to
 * the main thread. There, Utils.adpriority decides which network is tried first, so calls must run
 * in that order: construct, requestIntrestial_handler, showInterstitial.
 */
package com.app.playandwin.playtowinn;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdRequestHandler_Fb {
    public static String nativeads = ".php";
    public static String adview() {
        return "magicalvideo";
    }
    /**
     * Set by the Facebook banner listener in bannerad and read when the AdMob banner fails, so the
     * fallback only uses a Facebook banner that has already loaded.
     */
    public boolean fbBannerLoaded = false;
    AdView adView_fb;
    String banerid;
    Context ctx;
    private Handler mHandler;
    /**
     * Built by requestIntrestial_handler and posted by showInterstitial; it stays null until that
     * method has run.
     */
    private Runnable displayAd;
    boolean adloaded = true;
    com.google.android.gms.ads.InterstitialAd admob_int;
    com.google.android.gms.ads.AdView adview_google;

    /**
     * Leaves activity and admob_int null. bannerad sets activity, but the interstitial display
     * task reads admob_int, so that path needs the two-argument constructor.
     */
    public AdRequestHandler_Fb(final Context ctx) {
        this.ctx = ctx;
    }

    public AdRequestHandler_Fb(Context ctx, final Activity activity) {
        this.ctx = ctx;
        this.activity = activity;
        // The AdMob interstitial starts loading here, with its unit id taken from Utils.ints2;
        // nothing in this class loads it again after it is shown.
        this.admob_int = new com.google.android.gms.ads.InterstitialAd(activity);
        admob_int.setAdUnitId(Utils.ints2);
        AdRequest adRequest1 = new AdRequest.Builder()
                .build();
        admob_int.loadAd(adRequest1);
    }

    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        AdSize adSize = getAdSize();

        // Set the adaptive ad size on the ad view.
        adview_google.setAdSize(adSize);

        // Start loading the ad in the background.
        adview_google.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Adaptive banners take their width in dp: 1080 px at density 2.75 gives 392.7, and the
        // cast truncates it to 392.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this.activity, adWidth);
    }

    /**
     * Set by the two-argument constructor and replaced by each bannerad call; getAdSize and the
     * interstitial display task both use it.
     */
    Activity activity;

    /**
     * AdMob is preferred: its view joins the container on success, and the Facebook view joins
     * only when AdMob fails after Facebook has loaded.
     */
    public void bannerad(final Activity activity) {
        this.activity = activity;
        final LinearLayout adContainer = activity.findViewById(R.id.banner_container);
        adview_google=new com.google.android.gms.ads.AdView(activity);
        adview_google.setAdUnitId(activity.getString(R.string.admob_banner));
        // The Facebook banner has a fixed 50 dp height, while the AdMob size is computed to fit
        // the screen width.
        adView_fb = new AdView(this.activity, this.activity.getResources().getString(R.string.fb_banner), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        adView_fb.loadAd();
        loadBanner();
        // Create listeners for the Ad Load Callback
        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
                    fbBannerLoaded=false;
            }

            @Override
            public void onAdLoaded(Ad ad) {
                    fbBannerLoaded=true;
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };


        // The listener is attached through the load config, and the result of this load is what
        // sets fbBannerLoaded.
        AdView.AdViewLoadConfig loadAdConfig = adView_fb.buildLoadAdConfig().withAdListener(adListener).build();
        adView_fb.loadAd(loadAdConfig);


        adview_google.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                showToast("Ad loaded.");
                // The AdMob banner joins the container only after it loads, so a failed load adds
                // no view; a refresh finds it there already.
                if (adview_google.getParent() == null) adContainer.addView(adview_google);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                showToast("Ad notload."+errorCode);
                // The fallback is checked only when AdMob reports failure, so a Facebook banner
                // that loads later is not added by this path; the parent check prevents a second
                // add on repeated failures.
                if(fbBannerLoaded && adView_fb.getParent() == null)
                {
                    Drawable d = AdRequestHandler_Fb.this.activity.getResources().getDrawable(R.drawable.ad_border);
                    adView_fb.setBackground(d);
                    adContainer.addView(adView_fb);
                }
            }

            @Override
            public void onAdOpened() {
                showToast("Ad opened.");
            }

            @Override
            public void onAdClosed() {
                showToast("Ad closed.");
            }

            @Override
            public void onAdLeftApplication() {
                showToast("Ad left application.");
            }

            private void showToast(String message) {
              //insert toast code here
            }
        });
    }
    /**
     * Creates a new Facebook interstitial on each call, destroying the one held in interstitialAd.
     */
    public void loadrequestIntrestial(final Context context)
    {
        if (interstitialAd != null) interstitialAd.destroy();
        interstitialAd = new InterstitialAd(context, context.getResources().getString(R.string.fb_interstial));

        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {



            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial ad dismissed.
                Log.e(ContentValues.TAG, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(ContentValues.TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
                showToast(adError.getErrorMessage()+" dff");

            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(ContentValues.TAG, "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(ContentValues.TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(ContentValues.TAG, "Interstitial ad impression logged!");
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }
        };

        // The listener only logs, so nothing here shows the ad; the display task checks isAdLoaded
        // on this instance when it runs.
        InterstitialAd.InterstitialAdLoadConfig loadAdConfig = interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build();
        interstitialAd.loadAd(loadAdConfig);
    }
    public InterstitialAd interstitialAd;

    public UnifiedNativeAd nativeAd;

    /**
     * Creates a main-looper Handler on each call and posts displayAd after 1 ms;
     * requestIntrestial_handler must have run first to set displayAd.
     */
    public void showInterstitial() {
        mHandler = new Handler(Looper.getMainLooper());
        mHandler.postDelayed(displayAd, 1);
    }
    public void requestIntrestial_handler(final Context context) {
        displayAd = new Runnable() {
            @Override
            public void run() {
                // The task already runs on the main looper, where runOnUiThread executes at once;
                // activity must be set.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Utils.adpriority "0" tries AdMob then Facebook, and "1" tries Facebook
                        // then AdMob. Any other value shows nothing, and nothing is shown if
                        // neither ad has loaded.
                        if(Utils.adpriority.equals("0")) {
                            if (admob_int.isLoaded()) {
                                admob_int.show();
                            } else if (interstitialAd.isAdLoaded()) {
                                interstitialAd.show();
                            }
                        }
                        if(Utils.adpriority.equals("1")) {
                            if (interstitialAd.isAdLoaded()) {
                                interstitialAd.show();
                            } else if (admob_int.isLoaded()) {
                                admob_int.show();
                            }
                        }

                    }
                });

            }
        };
        // The Facebook interstitial loads after the task is built. Each call replaces the previous
        // Facebook ad, so the task shows the newest one.
        loadrequestIntrestial(context);
    }
    private void showToast(String message) {
        //insert toast code here
    }
}
