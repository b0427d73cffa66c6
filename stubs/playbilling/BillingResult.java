// Stand-in for the billing library's call result: only the members this app calls.
package playbilling;

/** A response code (0 is OK) and a message for developers. */
public final class BillingResult {

    public final int responseCode;

    public final String debugMessage;

    public BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
