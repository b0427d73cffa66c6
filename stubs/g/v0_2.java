// Stand-in for the ads library's ad request builder: only the members this app calls.
package g;

/** Builds an ad request; the int is kept as given. */
public final class v0_2 {

    public final int flags;

    public v0_2(int flags) {
        this.flags = flags;
    }
}
