package app.remoteconfig.sync;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Holds three captured values and forwards them either as a scheduler critical section
 * or as a remote config task continuation, depending on which interface is invoked.
 */
public final class DeferredAction implements SynchronizationGuard.CriticalSection , Continuation
{
    public final Object target;
    public final Object firstArg;
    public final Object secondArg;

    /**
     * Nothing is checked here, so the argument types decide which of the two interfaces may be
     * invoked.
     */
    public DeferredAction(Object target,Object firstArg,Object secondArg){
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public Object execute() {
        // Throws ClassCastException unless built with a DefaultScheduler, TransportContext and
        // EventInternal, in that order.
        return DefaultScheduler.b((DefaultScheduler) this.target, (TransportContext) this.firstArg, (EventInternal) this.secondArg);
    }

    @Override
    public Object then(Task task) {
        // Needs a FirebaseRemoteConfig and two Tasks; the incoming task is passed last, after both
        // captured tasks.
        return FirebaseRemoteConfig.g((FirebaseRemoteConfig) this.target, (Task) this.firstArg, (Task) this.secondArg, task);
    }
}
