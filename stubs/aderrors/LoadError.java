// Stand-in for the ads library's load error: only the members this app calls.
package aderrors;

/** Why an ad load failed. */
public final class LoadError {

    public final String message;

    public LoadError(String message) {
        this.message = message;
    }
}
