// Stand-in for the event transport's encoding name: only the members this app calls.
package encoding;

/** How records are encoded, such as "proto". */
public final class Encoding {

    public final String name;

    public Encoding(String name) {
        this.name = name;
    }
}
