// Stand-in for the concurrency library's settable future: only the members this app calls.
package future;

import java.util.concurrent.CompletableFuture;

/** A future completed by hand with a value or an error. */
public final class SettableResult extends CompletableFuture<Object> {

    /** Completes with value; false if already done. */
    public boolean set(Object value) {
        return complete(value);
    }

    /** Completes with error; false if already done. */
    public boolean setError(Throwable error) {
        return completeExceptionally(error);
    }
}
