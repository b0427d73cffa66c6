// Stand-in for the work library's operation interface: only the members this app calls.
package work;

import status.Status;

/** Work whose progress is reported as a Status. */
public interface Operation {

    /** Not finished yet. */
    Status PENDING = new Status();
}
