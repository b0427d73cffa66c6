package app.core;

import app.billing.PurchaseListener;

import logging.BillingLogEvents;

import playbilling.BillingClientImpl;
import playbilling.BillingResponseCode;
import playbilling.BillingResult;

/** Posted to run when a billing call ends without an answer from the service; code says which call. */
public final class ErrorHandler implements Runnable {

    /** An acknowledgement that did not finish in time. */
    public static final int ACKNOWLEDGE_TIMEOUT = 15;

    public final BillingClientImpl client;

    public final PurchaseListener listener;

    public final int code;

    public ErrorHandler(BillingClientImpl client, PurchaseListener listener, int code) {
        this.client = client;
        this.listener = listener;
        this.code = code;
    }

    @Override
    public void run() {
        if (code == ACKNOWLEDGE_TIMEOUT) {
            // Event 4 is a timeout and operation 3 the acknowledgement, as PurchaseListener logs them
            BillingResult timeout = BillingResponseCode.serviceTimeout;
            client.logger.logBillingEvent(BillingLogEvents.create(4, 3, timeout));
            listener.onAcknowledged(timeout);
        }
    }
}
