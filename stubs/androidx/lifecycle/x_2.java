// Stand-in for the lifecycle library's observable value holder: only the members this app calls.
package androidx.lifecycle;

/**
 * Holds a current value that is replaced on the main thread. A value posted from any thread waits
 * in f until j runs there.
 */
public final class x_2 {

    /** Marks f as holding nothing. */
    public static final Object k_3 = new Object();

    /** Lock guarding f. */
    public final Object a = new Object();

    /** The value waiting to be moved in, or k_3. */
    public volatile Object f = k_3;

    /** The value as of the last run of j; null before the first. */
    public volatile Object value;

    /** Moves the waiting value into value and marks f empty again. */
    public final Runnable j = new Runnable() {
        @Override
        public void run() {
            Object pending;
            synchronized (a) {
                pending = f;
                f = k_3;
            }
            value = pending;
        }
    };
}
