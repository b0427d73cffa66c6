// Stand-in for the ads library's remote text source: only the members this app calls.
package remote;

import android.os.RemoteException;

/** Gives text from another process; the call can fail with RemoteException. */
public interface RemoteSource {

    String getDisplayText() throws RemoteException;
}
