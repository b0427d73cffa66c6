// Stand-in for the ads library's URL handler interface: only the members this app calls.
package com.google.android.gms.internal.ads;

/** Handles a URL; returns whether it was handled. */
public interface ks {

    boolean b(String url);
}
