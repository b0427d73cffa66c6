// Stand-in for the work library's success state: only the members this app calls.
package work;

import status.Status;

/** The operation finished without error. */
public final class SuccessStatus extends Status {
}
