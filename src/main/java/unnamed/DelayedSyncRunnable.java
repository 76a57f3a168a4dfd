/*
 * Runnable that, when run, submits a guarded command to a gRPC SynchronizationContext. The task
 * and delay fields are used only to describe the scheduled work in toString.
 */
package unnamed;

import io.grpc.SynchronizationContext;

public final class DelayedSyncRunnable implements Runnable {
    public final SynchronizationContext syncContext;
    public final Runnable task;
    public final GuardedRunnable command;
    public final long delayNanos;

    public DelayedSyncRunnable(SynchronizationContext syncContext, GuardedRunnable runnable, Runnable task, long delayNanos) {
        this.syncContext = syncContext;
        this.command = runnable;
        this.task = task;
        this.delayNanos = delayNanos;
    }

    @Override
    public final void run() {
        // Hands the command to the context, which runs tasks in the order they were submitted to
        // it.
        this.syncContext.execute(this.command);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.task.toString());
        sb.append("(scheduled in SynchronizationContext with delay of ");
        return SqlTextJoiner.appendLongAndString(this.delayNanos, ")", sb);
    }
}
