/*
 * Schedules DNS re-resolution tasks on a gRPC synchronization context with growing delays, keeping
 * at most one pending run at a time. The backoff policy is created on first use and kept
 * afterwards, so each new schedule takes the next delay from the same policy.
 */
package unnamed;

import io.grpc.SynchronizationContext;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class DnsBackoffScheduler {
    public static final Logger logger = Logger.getLogger(DnsBackoffScheduler.class.getName());
    public RetryBackoff backoff;
    public final MultiRoleAdapter backoffProvider;
    public RequestHandle pendingResolution;
    public final ScheduledExecutorService scheduler;
    public final SynchronizationContext syncContext;

    public final void scheduleResolution(Runnable task) {
        // All state here is read and written without locks, so callers must already be inside
        // syncContext; the call throws otherwise.
        this.syncContext.throwIfNotInThisSynchronizationContext();
        // Nothing in this class clears backoff, so after the first call the same policy keeps
        // supplying ever later delays.
        if (this.backoff == null) {
            this.backoff = this.backoffProvider.createBackoffPolicy();
        }
        RequestHandle request = this.pendingResolution;
        // A resolution that has neither run nor been cancelled is still pending.
        if (request != null) {
            ScheduledRunnable guarded = request.guarded;
            if (!guarded.ran && !guarded.cancelled) {
                return;
            }
        }
        // The delay is drawn only when a new task is actually scheduled, so an ignored call does
        // not advance the backoff.
        long delayNanos = this.backoff.nextBackoffNanos();
        this.pendingResolution = this.syncContext.schedule(task, delayNanos, TimeUnit.NANOSECONDS, this.scheduler);
        logger.log(Level.FINE, "Scheduling DNS resolution backoff for {0}ns", Long.valueOf(delayNanos));
    }

    public DnsBackoffScheduler(MultiRoleAdapter multiRoleAdapter, ScheduledExecutorService scheduledExecutorService, SynchronizationContext synchronizationContext) {
        this.backoffProvider = multiRoleAdapter;
        this.scheduler = scheduledExecutorService;
        this.syncContext = synchronizationContext;
    }
}
