// Stand-in for a small ads library value type: only the members this app calls.
package com.google.android.gms.internal.ads;

/** Holds one int, 0 when none is given. */
public final class fl {

    public final int value;

    public fl() {
        this(0);
    }

    public fl(int value) {
        this.value = value;
    }
}
