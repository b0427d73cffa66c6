// Stand-in for the library's animation cancel callback: only the members this app calls.
package cancel;

/** Told to stop a running animation. */
public interface CancelCallback {

    void cancelAnimation();
}
