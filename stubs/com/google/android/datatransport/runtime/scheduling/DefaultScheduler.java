// Stand-in for the transport-runtime DefaultScheduler: the static b(...) that
// app.remoteconfig.sync.DeferredAction runs as its critical section stores the event for its
// transport context; the stored events stay in `events` until something sends them (nothing
// here does).
package com.google.android.datatransport.runtime.scheduling;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DefaultScheduler {

    public final Map<TransportContext, List<EventInternal>> events = new HashMap<>();

    /**
     * Only keeps the event in memory. The library's critical section persists it to its event
     * store and schedules an upload.
     */
    public static Object b(DefaultScheduler scheduler, TransportContext transportContext, EventInternal event) {
        synchronized (scheduler.events) {
            List<EventInternal> stored = scheduler.events.get(transportContext);
            if (stored == null) {
                stored = new ArrayList<>();
                scheduler.events.put(transportContext, stored);
            }
            stored.add(event);
        }
        return null;
    }
}
