// Stand-in for the ads library's load error listener: only the members this app calls.
package com.google.android.gms.internal.ads;

/** Told when a load failed. */
public interface m6_2 {

    void k(o6_2 error);
}
