// Stand-in for the billing library's checkout activity: only the members this app calls.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The checkout. This stand-in takes no payment: a checkout started with a BUY_INTENT ends as
 * cancelled by the user (1), one without it as an error (6), and neither carries a purchase. The
 * answer goes back as the PURCHASES_UPDATED broadcast, then the activity closes.
 */
public final class ProxyBillingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean hasBuyIntent = getIntent().hasExtra("BUY_INTENT");
        Intent update = new Intent("com.android.vending.billing.PURCHASES_UPDATED").setPackage(getPackageName());
        update.putExtra("RESPONSE_CODE", hasBuyIntent ? 1 : 6);
        update.putExtra("DEBUG_MESSAGE", hasBuyIntent ? "No payment was taken." : "No buy intent to check out.");
        sendBroadcast(update);
        finish();
    }
}
