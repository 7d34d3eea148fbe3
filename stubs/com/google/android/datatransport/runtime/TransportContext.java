// Stand-in for the transport-runtime TransportContext that app.remoteconfig.sync.DeferredAction
// names: the backend a set of events goes to. The served transport-runtime lacks the
// DefaultScheduler member DeferredAction calls, so its classes stand in here together.
package com.google.android.datatransport.runtime;

public final class TransportContext {
    public final String backendName;

    public TransportContext(String backendName) {
        this.backendName = backendName;
    }
}
