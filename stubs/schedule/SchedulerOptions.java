// Stand-in for the transport library's scheduler options: only the members this app calls.
package schedule;

/** Scheduling options; this app sets none. */
public final class SchedulerOptions {
}
