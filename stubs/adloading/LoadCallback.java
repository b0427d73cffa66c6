// Stand-in for the ads library's load callback: only the members this app calls.
package adloading;

import aderrors.LoadError;

/** Told, on the main thread, whether an ad load worked. */
public abstract class LoadCallback {

    public LoadCallback() {
    }

    public abstract void onLoadFailed(LoadError loadError);

    /** loadedAd is the loaded ad (a FullScreenAd for an interstitial). */
    public abstract void onLoaded(Object loadedAd);
}
