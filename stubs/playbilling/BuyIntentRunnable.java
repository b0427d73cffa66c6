// Stand-in for the billing library's buy-intent call: only the members this app calls.
package playbilling;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.billingclient.api.ProxyBillingActivity;

import java.util.concurrent.Callable;

/**
 * Asks the service for a buy intent. The stand-in's checkout takes no payment, so it answers the
 * same for every product: OK with a BUY_INTENT that opens ProxyBillingActivity.
 */
public final class BuyIntentRunnable implements Callable<Bundle> {

    private final BillingClientImpl client;

    /** The version, product, params and extras would go to a store; the stand-in needs none. */
    public BuyIntentRunnable(BillingClientImpl client, int apiVersion, String productId, String skuType,
            BillingFlowParams params, Bundle extras) {
        this.client = client;
    }

    @Override
    public Bundle call() {
        return buyBundle(client.context);
    }

    /** The answer to a buy request: RESPONSE_CODE 0 and the checkout's PendingIntent as BUY_INTENT. */
    static Bundle buyBundle(Context context) {
        Intent checkout = new Intent(context, ProxyBillingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", 0);
        bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, checkout, PendingIntent.FLAG_IMMUTABLE));
        return bundle;
    }
}
