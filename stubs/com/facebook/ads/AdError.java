// Stand-in for com.facebook.android:audience-network-sdk (no version served here has
// buildLoadAdConfig). No ad network: a load succeeds whenever a placement id is set.
package com.facebook.ads;

/**
 * There are no error codes here, unlike the SDK's getErrorCode.
 */
public final class AdError {
    private final String errorMessage;

    AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /** The only failure the stand-in has: the placement id is null or empty. */
    static AdError noPlacementId() {
        return new AdError("No placement id set");
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
