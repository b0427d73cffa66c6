// Stand-in for the billing library's common results: only the members this app calls.
package playbilling;

/**
 * The results the client answers with. Codes: 0 OK, 1 cancelled by the user, 5 developer error,
 * 6 error, -1 service disconnected, -2 feature not supported, -3 service timeout.
 */
public final class BillingResponseCode {

    public static final BillingResult OK = new BillingResult(0, "");

    public static final BillingResult serviceDisconnected = new BillingResult(-1, "The billing service is not connected.");

    public static final BillingResult developerError = new BillingResult(5, "The request is not valid.");

    public static final BillingResult featureNotSupported = new BillingResult(-2, "The client does not support this feature.");

    public static final BillingResult errorUnknown = new BillingResult(6, "An internal error occurred.");

    public static final BillingResult subsNotSupported = new BillingResult(-2, "The client does not support subscriptions.");

    public static final BillingResult extraParamsNotSupported = new BillingResult(-2, "The client does not support extra buy parameters.");

    public static final BillingResult multiItemNotSupported = new BillingResult(-2, "The client does not support buying several items at once.");

    public static final BillingResult productDetailsNotSupported = new BillingResult(-2, "The client does not support buying by product details.");

    public static final BillingResult offerIdTokenNotSupported = new BillingResult(-2, "The client does not support offer tokens.");

    public static final BillingResult serviceTimeout = new BillingResult(-3, "The billing service did not answer in time.");

    private BillingResponseCode() {
    }

    public static BillingResult fromResponse(String debugMessage, int code) {
        return new BillingResult(code, debugMessage);
    }
}
