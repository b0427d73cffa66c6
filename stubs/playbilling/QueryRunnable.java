// Stand-in for the billing library's service calls: only the members this app calls.
package playbilling;

import android.util.Log;

import app.billing.PurchaseListener;

import java.util.concurrent.Callable;

/** Kind 0 asks for a buy bundle (the route without extra params); kind 1 acknowledges a purchase. */
public final class QueryRunnable implements Callable<Object> {

    private final BillingClientImpl client;

    private final int kind;

    private final AcknowledgePurchaseParams params;

    private final PurchaseListener listener;

    public QueryRunnable(BillingClientImpl client, AcknowledgePurchaseParams params, PurchaseListener listener, int kind) {
        this.client = client;
        this.params = params;
        this.listener = listener;
        this.kind = kind;
    }

    /** The product and type would go to a store; the stand-in answers the same for every product. */
    public QueryRunnable(BillingClientImpl client, String productId, String skuType, int kind) {
        this.client = client;
        this.params = null;
        this.listener = null;
        this.kind = kind;
    }

    /** Kind 0 returns the buy bundle; kind 1 accepts the token and posts OK to the listener on the main thread. */
    @Override
    public Object call() {
        if (kind == 0) {
            return BuyIntentRunnable.buyBundle(client.context);
        }
        Log.i("BillingClient", "Acknowledged purchase " + params.purchaseToken);
        client.getMainHandler().post(() -> listener.onAcknowledged(BillingResponseCode.OK));
        return null;
    }
}
