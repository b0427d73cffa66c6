// Stand-in for the billing library's log event factory: only the members this app calls.
package logging;

import com.google.android.gms.internal.play_billing.z1_2;

import playbilling.BillingResult;

/** Builds the log event for one billing call. */
public final class BillingLogEvents {

    private BillingLogEvents() {
    }

    public static z1_2 create(int eventType, int operation, BillingResult result) {
        return new z1_2(eventType, operation, result.responseCode, result.debugMessage);
    }
}
