// Stand-in for the billing library's bundle and logging helpers: only the members this app calls.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

/** Reads the result out of a service answer and writes warnings. */
public final class p_2 {

    private p_2() {
    }

    /** The "RESPONSE_CODE" of an answer: 0 (OK) when absent, 6 (error) when there is no answer. */
    public static int a(Bundle bundle, String tag) {
        if (bundle == null) {
            e(tag, "No answer from the billing service.");
            return 6;
        }
        return bundle.getInt("RESPONSE_CODE", 0);
    }

    /** The "DEBUG_MESSAGE" of an answer, or "" when there is none. */
    public static String c(Bundle bundle, String tag) {
        return bundle == null ? "" : bundle.getString("DEBUG_MESSAGE", "");
    }

    public static void e(String tag, String message) {
        Log.w(tag, message);
    }

    public static void f(String tag, String message, Throwable t) {
        Log.w(tag, message, t);
    }
}
