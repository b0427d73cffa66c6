// Stand-in for the billing library's log record: only the members this app calls.
package com.google.android.gms.internal.play_billing;

/** One record for the billing log: the client info and either a call event or a failure event. */
public final class n2_2 {

    public j2_2 info;

    public c2_2 error;

    public z1_2 event;

    n2_2() {
    }

    /** A copy with the same fields. */
    n2_2 copy() {
        n2_2 copy = new n2_2();
        copy.info = info;
        copy.error = error;
        copy.event = event;
        return copy;
    }

    /** A builder for a new, empty record. */
    public static g0_2 m() {
        return new g0_2();
    }

    public static void o(n2_2 record, j2_2 info) {
        record.info = info;
    }

    public static void l(n2_2 record, c2_2 error) {
        record.error = error;
    }

    public static void p(n2_2 record, z1_2 event) {
        record.event = event;
    }

    @Override
    public String toString() {
        return "[" + info + "] " + (event != null ? event : error);
    }
}
