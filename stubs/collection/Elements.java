// Stand-in for the library's element helper: only the members this app calls.
package collection;

/** Helpers for collection elements. */
public final class Elements {

    private Elements() {
    }

    /** Takes an element the caller has no further use for; nothing is done with it. */
    public static void consume(Object element) {
    }
}
