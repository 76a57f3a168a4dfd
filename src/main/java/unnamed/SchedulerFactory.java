/*
 * Provider that builds a new AdapterHelper on every get() from an executor, an event store, a job
 * scheduler and a synchronization guard, each taken from its own provider.
 */
package unnamed;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.Executor;

public final class SchedulerFactory implements Provider4 {
    public final Provider2 executor;
    public final Provider2 store;
    public final Provider scheduler;
    public final Provider2 guard;

    public SchedulerFactory(Provider2 executor, Provider2 storeProvider, Provider schedulerProvider, Provider2 syncGuardProvider) {
        this.executor = executor;
        this.store = storeProvider;
        this.scheduler = schedulerProvider;
        this.guard = syncGuardProvider;
    }

    @Override
    public final Object get() {
        // The providers are read in a fixed order: executor, store, scheduler, guard. A provider
        // that yields the wrong type fails its cast.
        Executor executorInstance = (Executor) this.executor.get();
        EventStore eventStore = (EventStore) this.store.get();
        JobInfoScheduler jobInfoScheduler = (JobInfoScheduler) this.scheduler.get();
        SynchronizationGuard syncGuard = (SynchronizationGuard) this.guard.get();
        // The trailing 19 is a fixed selector passed to AdapterHelper.
        return new AdapterHelper(executorInstance, eventStore, jobInfoScheduler, syncGuard, 19);
    }
}
