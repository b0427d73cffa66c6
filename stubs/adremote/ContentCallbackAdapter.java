// Stand-in for the ads library's content callback wrapper: only the members this app calls.
package adremote;

import adcallbacks.ContentCallback;

/** Hands the show events of an ad on to the app's ContentCallback. */
public final class ContentCallbackAdapter {

    private final ContentCallback callback;

    public ContentCallbackAdapter(ContentCallback callback) {
        this.callback = callback;
    }

    public final void onAdShown() {
        callback.onAdShown();
    }

    public final void onAdFailedToShow() {
        callback.onAdFailedToShow();
    }

    public final void onAdDismissed() {
        callback.onAdDismissed();
    }
}
