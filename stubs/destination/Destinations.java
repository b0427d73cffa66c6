// Stand-in for the event transport's destinations: only the members this app calls.
package destination;

/** Where records go, named by the backend that takes them. */
public final class Destinations {

    /** The default destination, served by the backend registered as "cct". */
    public static final Destinations DEFAULT = new Destinations("cct");

    public final String backendName;

    private Destinations(String backendName) {
        this.backendName = backendName;
    }
}
