// Stand-in for the billing library's array-backed immutable list: only the members this app calls.
package com.google.android.gms.internal.play_billing;

/** A read-only list over an array it owns. */
public final class i_2<E> extends e_2<E> {

    /** The empty list. */
    public static final e_2 l = new i_2<>(new Object[0]);

    private final Object[] items;

    i_2(Object[] items) {
        this.items = items;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
