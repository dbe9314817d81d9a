// Stand-in for com.amitshekhar.android:android-networking (not served by any registry here).
package com.androidnetworking.error;

/** A failed request: the connection failed, or the server answered with a non-2xx status. */
public class ANError extends Exception {
    private static final long serialVersionUID = 1L;

    /**
     * No status code is kept, unlike the library's getErrorCode.
     */
    private final String errorBody;

    public ANError(String message, String errorBody, Throwable cause) {
        super(message, cause);
        this.errorBody = errorBody;
    }

    /** The body of a non-2xx reply, or null when there was none. */
    public String getErrorBody() {
        return errorBody;
    }
}
