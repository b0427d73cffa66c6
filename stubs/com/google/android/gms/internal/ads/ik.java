// Stand-in for the ads library's interstitial ad: only the members this app calls.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import adformats.FullScreenAd;
import adremote.AdController;
import adremote.ContentCallbackAdapter;

/** A local interstitial: showing it reports shown and then dismissed, as if closed at once. */
public final class ik extends FullScreenAd {

    public final AdController c;

    public ik(AdController controller) {
        this.c = controller;
    }

    /**
     * Posts the events to the main thread for the callback set on c at this call (none when
     * unset). A null or finishing activity cannot show the ad and gets onAdFailedToShow.
     */
    @Override
    public final void b(Activity activity) {
        ContentCallbackAdapter callback = c.getContentCallback();
        if (callback == null) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        if (activity == null || activity.isFinishing()) {
            main.post(callback::onAdFailedToShow);
            return;
        }
        main.post(callback::onAdShown);
        main.post(callback::onAdDismissed);
    }
}
