/*
 * Wraps a non-null task and runs it only while cancelled is false, setting ran just before the
 * task starts. A null task makes the constructor throw a NullPointerException carrying the message
 * "task".
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class GuardedRunnable implements Runnable {
    public boolean cancelled;
    public boolean ran;
    public final Runnable task;

    public GuardedRunnable(Runnable runnable) {
        this.task = Preconditions.checkNotNull(runnable, "task");
    }

    @Override
    public final void run() {
        if (!this.cancelled) {
            this.ran = true;
            this.task.run();
        }
    }
}
