// Stand-in for the ads library's network request listener: only the members this app calls.
package network;

/** Listens to a network request; the app calls none of its methods. */
public interface RequestListener {
}
