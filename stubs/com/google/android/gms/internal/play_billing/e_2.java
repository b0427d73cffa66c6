// Stand-in for the billing library's immutable list: only the members this app calls.
package com.google.android.gms.internal.play_billing;

/** A read-only list. */
public abstract class e_2<E> extends c_2<E> {

    /** The shared empty list. */
    public static final c_2 i = new i_2<>(new Object[0]);
}
