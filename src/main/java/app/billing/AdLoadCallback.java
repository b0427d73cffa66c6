/*
 * Handles the result of loading a full-screen ad for MainActivity. A failure logs the error and
 * clears activity.interstitialAd. A success stores the ad in that field and attaches an
 * InterstitialCallback. That callback clears the field again if the ad fails to show, and when the
 * ad is dismissed it also runs activity.pendingAction.
 */
package app.billing;

import android.os.RemoteException;
import android.util.Log;

import adformats.FullScreenAd;
import adloading.LoadCallback;
import aderrors.LoadError;
import adremote.AdController;
import adremote.ContentCallbackAdapter;

import com.daovanuong_fpt.nokiasnake.MainActivity;
import com.google.android.gms.internal.ads.ik;
import com.google.android.gms.internal.ads.os;

public final class AdLoadCallback extends LoadCallback {

    public final MainActivity activity;

    public AdLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadFailed(LoadError loadError) {
        Log.i("MyActivity", loadError.message);
        this.activity.interstitialAd = null;
    }

    @Override
    public final void onLoaded(Object loadedAd) {
        FullScreenAd interstitialAd = (FullScreenAd) loadedAd;
        activity.interstitialAd = interstitialAd;
        InterstitialCallback interstitialCallback = new InterstitialCallback(this);
        ik adImpl = (ik) interstitialAd;
        try {
            AdController controller = adImpl.c;
            // The content callback is attached only when the loaded ad holds a controller;
            // otherwise the ad is stored without one.
            if (controller != null) {
                controller.setContentCallback(new ContentCallbackAdapter(interstitialCallback));
            }
        } catch (RemoteException remoteException) {
            os.i("#007 Could not call remote method.", remoteException);
        }
    }
}
