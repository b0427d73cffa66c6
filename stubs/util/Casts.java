// Stand-in for the billing library's cast check: only the members this app calls.
package util;

/** Checks that a value is a product-details entry; this stand-in has none, so only null passes. */
public final class Casts {

    private Casts() {
    }

    public static void check(Object value) {
        if (value != null) {
            throw new ClassCastException(value.getClass().getName() + " is not a product-details entry");
        }
    }
}
