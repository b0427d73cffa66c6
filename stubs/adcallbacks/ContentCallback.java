// Stand-in for the ads library's full-screen content callback: only the members this app calls.
package adcallbacks;

/** Told, on the main thread, what happened when a full-screen ad was shown. */
public abstract class ContentCallback {

    /** The int is not used here. */
    public ContentCallback(int unused) {
    }

    public abstract void onAdShown();

    public abstract void onAdFailedToShow();

    public abstract void onAdDismissed();
}
