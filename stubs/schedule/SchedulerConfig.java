// Stand-in for the transport library's scheduler configuration: only the members this app calls.
package schedule;

import android.content.Context;

/** The context and options a scheduler is built with. */
public final class SchedulerConfig {

    public final Context context;

    public final SchedulerOptions options;

    public SchedulerConfig(Context context, SchedulerOptions options) {
        this.context = context;
        this.options = options;
    }
}
