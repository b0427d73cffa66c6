// Stand-in for the work library's operation state type: only the members this app calls.
package status;

/** A state an operation reports; subclasses carry an outcome. */
public class Status {
}
