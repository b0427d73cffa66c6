// Stand-in for the event transport's backend discovery service: only the members this app calls.
package com.google.android.datatransport.runtime.backends;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Never started: its manifest entry carries the backend names as meta-data. */
public final class TransportBackendDiscovery extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
