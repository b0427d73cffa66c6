package app.billing;

import adcallbacks.ContentCallback;

import com.daovanuong_fpt.nokiasnake.MainActivity;

/**
 * Reacts to the interstitial's show events. Either a failure or a dismissal clears interstitialAd.
 */
public final class InterstitialCallback extends ContentCallback {
    public final AdLoadCallback owner;

    public InterstitialCallback(AdLoadCallback owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final void onAdShown() {
    }

    @Override
    public final void onAdFailedToShow() {
        // Quang cao hien loi -> xoa reference
        owner.activity.interstitialAd = null;
    }

    @Override
    public final void onAdDismissed() {
        // Quang cao da dong -> tiep tuc action dang cho
        MainActivity activity = owner.activity;
        activity.interstitialAd = null;
        // The pending menu action runs only after dismissal. A failure to show does not run it.
        activity.handleMenuAction(activity.pendingAction);
    }
}
