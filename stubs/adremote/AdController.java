// Stand-in for the ads library's remote ad controller: only the members this app calls.
package adremote;

import android.os.RemoteException;

/** Keeps the content callback that a shown ad reports to. */
public final class AdController {

    private ContentCallbackAdapter contentCallback;

    public final void setContentCallback(ContentCallbackAdapter callback) throws RemoteException {
        this.contentCallback = callback;
    }

    /** The callback last set, or null when none was set. */
    public final ContentCallbackAdapter getContentCallback() {
        return contentCallback;
    }
}
