// Stand-in for the transport-runtime SynchronizationGuard: only its CriticalSection, the work
// app.remoteconfig.sync.DeferredAction does under the guard.
package com.google.android.datatransport.runtime.synchronization;

/**
 * Lacks runCriticalSection, the method that the library's guard declares for running a section.
 */
public interface SynchronizationGuard {

    interface CriticalSection<T> {
        T execute();
    }
}
