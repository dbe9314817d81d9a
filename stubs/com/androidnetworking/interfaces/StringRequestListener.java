// Stand-in for com.amitshekhar.android:android-networking (not served by any registry here).
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

/** Both methods are called on the main looper. */
public interface StringRequestListener {
    void onResponse(String response);

    void onError(ANError error);
}
