// Stand-in for the billing library's immutable collection base: only the members this app calls.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;

/** Base of the read-only lists; every change method throws UnsupportedOperationException. */
public abstract class c_2<E> extends AbstractList<E> {
}
