// Stand-in for the billing library's log record builder: only the members this app calls.
package com.google.android.gms.internal.play_billing;

/** Builds an n2_2: call c() before changing i, and a() to take the record. */
public final class g0_2 {

    /** The record being built. */
    public n2_2 i = new n2_2();

    private boolean built;

    /** Makes i safe to change: once a() has handed it out, changes go to a copy. */
    public void c() {
        if (built) {
            i = i.copy();
            built = false;
        }
    }

    public n2_2 a() {
        built = true;
        return i;
    }
}
