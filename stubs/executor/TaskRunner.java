// Stand-in for the architecture library's task executor: only the members this app calls.
package executor;

import android.os.Handler;
import android.os.Looper;

/** Runs tasks on the main thread. */
public final class TaskRunner {

    private static TaskRunner instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private TaskRunner() {
    }

    public static synchronized TaskRunner getInstance() {
        if (instance == null) {
            instance = new TaskRunner();
        }
        return instance;
    }

    /** Queues task on the main looper; it runs later, even when called from the main thread. */
    public void postToMainThread(Runnable task) {
        mainHandler.post(task);
    }
}
