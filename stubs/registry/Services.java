// Stand-in for the ads library's service registry: only the members this app calls.
package registry;

import support.Utilities;

/** The shared services of the ads code. */
public final class Services {

    public static final Services INSTANCE = new Services();

    public final Utilities utilities = new Utilities();

    private Services() {
    }
}
