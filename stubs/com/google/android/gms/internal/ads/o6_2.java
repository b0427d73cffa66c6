// Stand-in for the ads library's load error: only the members this app calls.
package com.google.android.gms.internal.ads;

/** A failed load: a code and a message. */
public final class o6_2 {

    public final int code;

    public final String message;

    public o6_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public final String toString() {
        return "Load error " + code + ": " + message;
    }
}
