// Stand-in for com.facebook.android:audience-network-sdk (no version served here has
// buildLoadAdConfig). No ad network: a load succeeds whenever a placement id is set.
package com.facebook.ads;

/** Marks the ad objects handed to the listener callbacks. */
public interface Ad {
}
