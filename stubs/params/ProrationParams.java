// Stand-in for the billing library's subscription update parameters: only the members this app calls.
package params;

/** How a purchase replaces an older one; all unset for a first purchase. */
public final class ProrationParams {

    public String oldPurchaseToken;

    public String originalExternalTransactionId;

    /** The replacement modes; kind 3 swaps which one counts first. */
    public int firstMode;

    public int secondMode;

    public int kind;
}
