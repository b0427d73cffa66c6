// Stand-in for the billing library's client: only the members this app calls. It reaches no store:
// product details are made from the ids asked for, and every checkout ends unpaid.
package playbilling;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.billing.PurchaseListener;
import app.core.BillingStarter;
import app.core.TaggedHolder;

import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.play_billing.j2_2;
import com.google.android.gms.internal.play_billing.p_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import logging.BillingLogEvents;

import org.json.JSONObject;

import purchase.ConnectionState;
import result.FetchResult;

/**
 * The billing client. Service calls run one at a time on a worker thread started by
 * startConnection; results come back on the main thread.
 */
public final class BillingClientImpl {

    /** Log operation of the connection and of the details query (2 and 3 are the flow and acknowledgement). */
    private static final int OP_CONNECT = 6;

    private static final int OP_DETAILS = 7;

    public final Context context;

    /** The main thread's handler. */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public final String billingLibraryVersion = "7.0.0";

    /** Kind 12: the billing event log. */
    public final TaggedHolder logger;

    /** Kind 13: second is the purchases-updated receiver, whose service is the listener. */
    public final TaggedHolder serviceConnection;

    public boolean pendingPurchasesEnabled = true;

    public boolean alternativeBillingEnabled;

    /** What the connected service supports; all false until set up. */
    public boolean subscriptionsSupported;

    public boolean extraParamsSupported;

    public boolean multiItemPurchaseSupported;

    public boolean productDetailsPurchaseSupported;

    public boolean offerIdTokenSupported;

    public boolean packageNameSupported;

    private ExecutorService executor;

    private volatile boolean connected;

    public BillingClientImpl(Context context, PurchaseListener listener) {
        this.context = context.getApplicationContext();
        this.logger = new TaggedHolder(this.context, new j2_2(this.context.getPackageName(), billingLibraryVersion));
        this.serviceConnection = new TaggedHolder(this.context, listener, logger);
    }

    public boolean isReady() {
        return connected;
    }

    public Handler getMainHandler() {
        return handler;
    }

    /** The result for a call that could not be sent to the service. */
    public BillingResult getServiceErrorResult() {
        return connected ? BillingResponseCode.errorUnknown : BillingResponseCode.serviceDisconnected;
    }

    /** Tells the listener of a billing flow that ended with result and no purchases, on the main thread. */
    public void dispatchResult(BillingResult result) {
        PurchaseListener listener = ((ConnectionState) serviceConnection.second).service;
        handler.post(() -> listener.acknowledgePurchases(result, null));
    }

    /**
     * Runs task on the worker thread. If it has not finished after timeoutMs, it is cancelled and
     * onTimeout (when given) runs on handler. Null before the client is connected.
     */
    public Future submitTask(Callable task, long timeoutMs, Runnable onTimeout, Handler handler) {
        if (executor == null) {
            return null;
        }
        Future future = executor.submit(task);
        handler.postDelayed(() -> {
            if (!future.isDone()) {
                future.cancel(true);
                p_2.e("BillingClient", "A billing call took over " + timeoutMs + " ms and was cancelled.");
                if (onTimeout != null) {
                    onTimeout.run();
                }
            }
        }, timeoutMs);
        return future;
    }

    /**
     * Connects on first use: registers the purchases-updated receiver, starts the worker and turns
     * on what a current service supports. Then reports OK to starter on the main thread.
     */
    public void startConnection(BillingStarter starter) {
        if (!connected) {
            serviceConnection.registerPurchaseReceiver(true);
            executor = Executors.newSingleThreadExecutor(task -> {
                Thread thread = new Thread(task, "billing-worker");
                thread.setDaemon(true);
                return thread;
            });
            subscriptionsSupported = true;
            extraParamsSupported = true;
            multiItemPurchaseSupported = true;
            productDetailsPurchaseSupported = true;
            offerIdTokenSupported = true;
            packageNameSupported = true;
            connected = true;
            logger.logBillingEvent(BillingLogEvents.create(0, OP_CONNECT, BillingResponseCode.OK));
        }
        new TaggedHolder(starter, 11, handler).postMessage(new FetchResult(0, BillingResponseCode.OK));
    }

    /**
     * Answers with details for each product id: this app's package, type skuType and a price.
     * They reach listener.onSkuDetailsResponse on the main thread.
     */
    public void querySkuDetailsAsync(String skuType, List<String> productIds, PurchaseListener listener) {
        Future future = submitTask(() -> {
            ArrayList<SkuDetails> details = new ArrayList<>();
            for (String id : productIds) {
                details.add(new SkuDetails(new JSONObject().put("productId", id).put("type", skuType)
                        .put("packageName", context.getPackageName()).put("title", id).put("price", "$0.99").toString()));
            }
            handler.post(() -> listener.onSkuDetailsResponse(BillingResponseCode.OK, details));
            return null;
        }, 30000L, () -> listener.onSkuDetailsResponse(BillingResponseCode.serviceTimeout, null), handler);
        if (future == null) {
            BillingResult error = getServiceErrorResult();
            logger.logBillingEvent(BillingLogEvents.create(25, OP_DETAILS, error));
            handler.post(() -> listener.onSkuDetailsResponse(error, null));
        }
    }
}
