// Stand-in for the billing library's event logger: only the members this app calls.
package purchase;

import com.google.android.gms.internal.play_billing.n2_2;

import runtime.TransportRuntime;

/** Sends billing log records through the event transport, or drops them once set-up has failed. */
public final class EventLogger {

    public TransportRuntime.Transport transport;

    public boolean failed;

    /** Records sent and dropped so far. */
    public int sent;

    public int dropped;

    public EventLogger(int sent, int dropped) {
        this.sent = sent;
        this.dropped = dropped;
    }

    public synchronized void log(n2_2 record) {
        if (failed) {
            dropped++;
            return;
        }
        transport.send(record);
        sent++;
    }
}
