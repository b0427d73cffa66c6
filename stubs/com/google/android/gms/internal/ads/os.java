// Stand-in for the ads library's logging helper: only the members this app calls.
package com.google.android.gms.internal.ads;

import android.util.Log;

/** Static logging under one tag. */
public final class os {

    private static final String TAG = "Ads";

    private os() {
    }

    public static void i(String message, Throwable t) {
        Log.i(TAG, message, t);
    }

    public static void e(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    public static void g(String message) {
        Log.w(TAG, message);
    }
}
