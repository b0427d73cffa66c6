// Stand-in for the dependency library's factory interface: only the members this app calls.
package factory;

/** Makes a value on request. */
public interface Factory {

    Object get();
}
