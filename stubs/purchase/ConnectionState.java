// Stand-in for the billing library's purchases-updated receiver: only the members this app calls.
package purchase;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.billing.PurchaseListener;
import app.core.TaggedHolder;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.p_2;

import java.util.ArrayList;
import java.util.List;

import logging.BillingLogEvents;

import org.json.JSONException;

import playbilling.BillingResponseCode;
import playbilling.BillingResult;

/**
 * Receives the store's PURCHASES_UPDATED broadcast (RESPONSE_CODE, DEBUG_MESSAGE and the purchase
 * JSON strings in INAPP_PURCHASE_DATA_LIST) and hands the result and purchases to the service.
 */
public final class ConnectionState extends BroadcastReceiver {

    private static final String TAG = "BillingBroadcastManager";

    /** Log event type of an update that did not succeed; operation 2 is the billing flow. */
    private static final int UPDATE_FAILED = 1;

    /** Kind 13 holder: first the context, second this receiver. */
    public final TaggedHolder owner;

    public final PurchaseListener service;

    /** Kind 12 holder: the billing event log. */
    public final TaggedHolder logger;

    /** Set by TaggedHolder.registerPurchaseReceiver once this is registered. */
    public boolean registered;

    public ConnectionState(TaggedHolder owner, PurchaseListener service, TaggedHolder logger) {
        this.owner = owner;
        this.service = service;
        this.logger = logger;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"com.android.vending.billing.PURCHASES_UPDATED".equals(intent.getAction())) {
            return;
        }
        Bundle extras = intent.getExtras();
        BillingResult result = BillingResponseCode.fromResponse(p_2.c(extras, TAG), p_2.a(extras, TAG));
        if (result.responseCode != 0) {
            logger.logBillingEvent(BillingLogEvents.create(UPDATE_FAILED, 2, result));
        }
        service.acknowledgePurchases(result, readPurchases(extras));
    }

    /** The purchases of an update, or null when it lists none; entries that are not JSON are skipped. */
    private static List<Purchase> readPurchases(Bundle extras) {
        ArrayList<String> data = extras == null ? null : extras.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        if (data == null) {
            return null;
        }
        List<Purchase> purchases = new ArrayList<>();
        for (String json : data) {
            try {
                purchases.add(new Purchase(json));
            } catch (JSONException e) {
                p_2.f(TAG, "Skipped a purchase that is not JSON.", e);
            }
        }
        return purchases;
    }
}
