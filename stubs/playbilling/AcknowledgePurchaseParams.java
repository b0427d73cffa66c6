// Stand-in for the billing library's acknowledgement parameters: only the members this app calls.
package playbilling;

/** Which purchase to acknowledge. */
public final class AcknowledgePurchaseParams {

    public String purchaseToken;
}
