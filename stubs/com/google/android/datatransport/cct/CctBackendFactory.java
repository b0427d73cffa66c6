// Stand-in for the event transport's default backend: only the members this app calls. It sends
// nothing over the network: it keeps what it is given and writes it to the log.
package com.google.android.datatransport.cct;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The backend registered as "cct" in the manifest. */
public final class CctBackendFactory {

    /** Every record sent, oldest first. */
    public final List<Object> sent = new CopyOnWriteArrayList<>();

    /** Built by name, through reflection, from the manifest entry. */
    public CctBackendFactory() {
    }

    public void send(String encoding, Object record) {
        sent.add(record);
        Log.i("CctBackend", encoding + ": " + record);
    }
}
