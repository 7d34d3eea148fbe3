// Stand-in for the transport-runtime EventInternal that app.remoteconfig.sync.DeferredAction
// names: one event waiting to be sent.
package com.google.android.datatransport.runtime;

public final class EventInternal {
    public final String transportName;
    public final byte[] payload;

    public EventInternal(String transportName, byte[] payload) {
        this.transportName = transportName;
        this.payload = payload;
    }
}
