// Stand-in for the ads library's completion: only the members this app calls.
package support;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** A value set once; waiters block until it is set. */
public final class Completion {

    private final CountDownLatch done = new CountDownLatch(1);

    private volatile Object value;

    /** The first call sets the value and releases the waiters; later calls are ignored. */
    public final synchronized void complete(Object value) {
        if (done.getCount() == 0) {
            return;
        }
        this.value = value;
        done.countDown();
    }

    /** Waits up to the timeout; returns the value, or null when not completed in time. */
    public final Object await(long timeout, TimeUnit unit) throws InterruptedException {
        done.await(timeout, unit);
        return value;
    }
}
