// Stand-in for com.facebook.android:audience-network-sdk (no version served here has
// buildLoadAdConfig). No ad network: a load succeeds whenever a placement id is set.
package com.facebook.ads;

public final class AdError {
    private static final int CODE_NO_PLACEMENT_ID = 1;

    private final int errorCode;
    private final String errorMessage;

    AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    /** The only failure the stand-in has: the placement id is null or empty. */
    static AdError noPlacementId() {
        return new AdError(CODE_NO_PLACEMENT_ID, "No placement id set");
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "AdError(" + errorCode + ", " + errorMessage + ")";
    }
}
