// Stand-in for the dependency library's provider interface: only the members this app calls.
package provider;

/** Supplies a value on request. */
public interface Provider {

    Object get();
}
