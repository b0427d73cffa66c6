package app.core;

import android.util.Log;

import app.billing.PurchaseListener;

import com.daovanuong_fpt.nokiasnake.MainActivity;

import java.util.Collections;

import playbilling.BillingResult;

/**
 * Told when the billing connection is set up. Once it is, asks for the pro product's details,
 * which go to the activity's PurchaseListener and from there into the checkout.
 */
public final class BillingStarter {

    /** The product sold as pro; PurchaseListener.onSkuDetailsResponse checks the same id. */
    public static final String PRO_PRODUCT = "nokia_snake";

    public final MainActivity activity;

    public BillingStarter(MainActivity activity) {
        this.activity = activity;
    }

    /** Runs on the main thread; a failed set-up is only logged, the pro key can be pressed again. */
    public void onSetupFinished(BillingResult result) {
        if (result.responseCode != 0) {
            Log.w("BillingStarter", "Billing set-up failed: " + result.responseCode + " " + result.debugMessage);
            return;
        }
        activity.billingManager.querySkuDetailsAsync("inapp", Collections.singletonList(PRO_PRODUCT),
                new PurchaseListener(activity));
    }
}
