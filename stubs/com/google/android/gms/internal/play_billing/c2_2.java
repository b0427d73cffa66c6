// Stand-in for the billing library's failure log event: only the members this app calls.
package com.google.android.gms.internal.play_billing;

/** A failure event for the billing log; the app only passes these on, it builds none. */
public final class c2_2 {
}
