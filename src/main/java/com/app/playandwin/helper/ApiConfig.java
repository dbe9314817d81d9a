package com.app.playandwin.helper;

import android.util.Patterns;

/**
 * Paths on the server's base URL (Utils.ads) and the input checks the screens make before a request.
 */
public class ApiConfig {
    /**
     * Each path is appended to Utils.ads as it stands, so Utils.ads must already end with the
     * separator.
     */
    public static final String getadis = "get_ads.php";
    public static final String login = "login.php";
    public static final String forgotPasswordEndpoint = "forgot_password.php";
    public static final String games = "games.php";
    public static final String gameCoin = "game_coin.php";
    public static final String todayTask = "today_task.php";
    public static final String todayTaskCoin = "today_task_coin.php";
    public static final String paymentOptionsEndpoint = "payment_options.php";
    public static final String redeemEndpoint = "redeem.php";
    public static final String submitPath = "color_game.php";
    public static final String applyReferral = "apply_referral.php";

    public static boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * A mobile number is 10 digits.
     */
    public static boolean isValidMobile(String mobile) {
        // matches() needs the whole string to fit, so spaces, a leading + or 11 digits all fail.
        return mobile.matches("[0-9]{10}");
    }
}
