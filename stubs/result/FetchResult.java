// Stand-in for the billing library's call outcome: only the members this app calls.
package result;

/** Code 0 with a value, or a failing response code. */
public final class FetchResult {

    public final int code;

    public final Object value;

    public FetchResult(int code, Object value) {
        this.code = code;
        this.value = value;
    }
}
