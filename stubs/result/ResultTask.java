// Stand-in for the billing library's success callback task: only the members this app calls.
package result;

import app.core.BillingStarter;
import app.core.TaggedHolder;

import playbilling.BillingResult;

/** Hands a set-up result to the starter on the thread that runs it. */
public final class ResultTask implements Runnable {

    private final BillingStarter starter;

    private final Object value;

    /** source is the holder that posted this and code its result code (0); the starter needs neither. */
    public ResultTask(TaggedHolder source, BillingStarter starter, Object value, int code) {
        this.starter = starter;
        this.value = value;
    }

    @Override
    public void run() {
        starter.onSetupFinished((BillingResult) value);
    }
}
