// Stand-in for the ads library's interstitial loader: only the members this app calls.
package p3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adloading.LoadCallback;
import aderrors.LoadError;
import adremote.AdController;
import com.google.android.gms.internal.ads.ik;
import f3.f_2;

/** Loads interstitials. Nothing is fetched: a local ad is made at once. */
public final class a_2 {

    private a_2() {
    }

    /**
     * Reports onLoaded with a new ad, or onLoadFailed for a null or empty unit id; either way
     * posted to the main thread, never inline.
     */
    public static void a(Context context, String unitId, f_2 request, LoadCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        if (unitId == null || unitId.isEmpty()) {
            main.post(() -> callback.onLoadFailed(new LoadError("Invalid ad unit id.")));
            return;
        }
        ik ad = new ik(new AdController());
        main.post(() -> callback.onLoaded(ad));
    }
}
