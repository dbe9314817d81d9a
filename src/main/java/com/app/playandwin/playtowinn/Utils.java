/*
 * Holds static strings shared across activities: the base URL prefix, three interstitial values,
 * and two more.
 */
package com.app.playandwin.playtowinn;

public class Utils {
   public static String ads = "";
   public static String ints = "";
   public static String ints2 = "";
   public static String ints3 = "";
   public static String adpriority = "0";
   public static String totalcoin="";
}
