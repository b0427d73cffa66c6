// Stand-in for the work library's failure state: only the members this app calls.
package work;

import status.Status;

/** The operation failed with error. */
public final class FailureStatus extends Status {

    public final Throwable error;

    public FailureStatus(Throwable error) {
        this.error = error;
    }
}
