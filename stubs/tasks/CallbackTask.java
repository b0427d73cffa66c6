// Stand-in for the billing library's failure callback task: only the members this app calls.
package tasks;

import app.core.BillingStarter;
import app.core.TaggedHolder;

import playbilling.BillingResponseCode;

/** Tells the starter that set-up failed with a response code, on the thread that runs it. */
public final class CallbackTask implements Runnable {

    private final BillingStarter starter;

    private final int code;

    /** source is the holder that posted this and operation the billing operation; the starter needs neither. */
    public CallbackTask(TaggedHolder source, BillingStarter starter, int code, int operation) {
        this.starter = starter;
        this.code = code;
    }

    @Override
    public void run() {
        starter.onSetupFinished(BillingResponseCode.fromResponse("Billing set-up failed.", code));
    }
}
