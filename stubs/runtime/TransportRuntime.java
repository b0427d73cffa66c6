// Stand-in for the event transport's runtime: only the members this app calls.
package runtime;

import android.content.Context;

import app.core.TaggedHolder;

import com.google.android.datatransport.cct.CctBackendFactory;

import destination.Destinations;
import encoding.Encoding;

/** Sends records to the backend that the app's manifest registers for a destination. */
public final class TransportRuntime {

    private static TransportRuntime instance;

    private final Context context;

    /** Kind 20: the backends named in the manifest. */
    private final TaggedHolder backends;

    private TransportRuntime(Context context) {
        this.context = context;
        this.backends = new TaggedHolder(context, 20);
    }

    /** Sets up the runtime for this app; a call with another app's context starts a new one. */
    public static synchronized void initialize(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new TransportRuntime(app);
        }
    }

    public static synchronized TransportRuntime getInstance() {
        if (instance == null) {
            throw new IllegalStateException("TransportRuntime is not initialized.");
        }
        return instance;
    }

    /** Throws IllegalArgumentException when the manifest registers no backend for destination. */
    public Factory newFactory(Destinations destination) {
        CctBackendFactory backend = backends.getBackendFactory(destination.backendName);
        if (backend == null) {
            throw new IllegalArgumentException("No transport backend named " + destination.backendName);
        }
        return new Factory(backend);
    }

    /** Makes transports to one backend. */
    public static final class Factory {

        private final CctBackendFactory backend;

        Factory(CctBackendFactory backend) {
            this.backend = backend;
        }

        public Transport getTransport(Encoding encoding) {
            return new Transport(backend, encoding);
        }
    }

    /** Sends records to one backend in one encoding. */
    public static final class Transport {

        public final CctBackendFactory backend;

        public final Encoding encoding;

        Transport(CctBackendFactory backend, Encoding encoding) {
            this.backend = backend;
            this.encoding = encoding;
        }

        public void send(Object record) {
            backend.send(encoding.name, record);
        }
    }
}
