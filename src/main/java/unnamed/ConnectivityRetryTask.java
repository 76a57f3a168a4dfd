/*
 * Delivers a transport event at once when the device has a connected network, and otherwise
 * schedules it for later inside the synchronization guard. A guard failure reschedules the event
 * with its attempt number raised by one. The completion callback runs on every exit path, so
 * whoever waits on it is released even when delivery throws.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.Objects;

public final class ConnectivityRetryTask implements Runnable {
    public final JobBackend backend;
    public final TransportEvent event;
    public final int attempt;
    public final Runnable completion;

    public ConnectivityRetryTask(JobBackend backend, TransportEvent event, int attempt, Runnable completion) {
        this.backend = backend;
        this.event = event;
        this.attempt = attempt;
        this.completion = completion;
    }

    @Override
    public final void run() {
        JobBackend backend = this.backend;
        TransportEvent event = this.event;
        int attempt = this.attempt;
        Runnable completion = this.completion;
        SynchronizationGuard guard = backend.guard;
        try {
            EventStore store = backend.eventStore;
            Objects.requireNonNull(store);
            // A null event store stops the task here with NullPointerException before any guarded
            // work, and completion still runs.
            guard.runCriticalSection(new KindDispatch(store, 25));
            // With no active network getActiveNetworkInfo returns null, which is treated the same
            // as disconnected.
            NetworkInfo active = ((ConnectivityManager) backend.context.getSystemService("connectivity")).getActiveNetworkInfo();
            if (active != null && active.isConnected()) {
                backend.deliver(event, attempt);
            } else {
                // Scheduling keeps the current attempt number; only a guard failure raises it.
                guard.runCriticalSection(new ScheduleJobTask(backend, event, attempt));
            }
        } catch (GuardException e) {
            // Reschedule with the next attempt number when the guarded section fails.
            backend.scheduler.schedule(event, attempt + 1);
        } finally {
            completion.run();
        }
    }
}
