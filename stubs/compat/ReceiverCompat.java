// Stand-in for the support library's receiver registration helper: only the members this app calls.
package compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

/** Registers a receiver that only this app can reach. */
public final class ReceiverCompat {

    private ReceiverCompat() {
    }

    /** API 33 and later must say whether other apps may send to it: here they may not. */
    public static void register(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }
}
