/*
 * Queues submitted tasks and hands them to the wrapped executor through runNext, with active
 * holding the task last started. execute wraps each task in a DispatchRunnable2 and, holding lock,
 * starts the queue only while active is null. Otherwise the task waits in tasks.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor5 implements SerialExecutor4 {
    public Runnable active;
    public final ArrayDeque tasks;
    public final Executor executor;
    public final Object lock;

    public SerialExecutor5(Executor executor) {
        this.executor = executor;
        this.tasks = new ArrayDeque();
        this.lock = new Object();
    }

    public final void runNext() {
        // An empty queue sets active back to null, so the next execute starts dispatching again.
        Runnable runnable = (Runnable) this.tasks.poll();
        this.active = runnable;
        if (runnable != null) {
            this.executor.execute(runnable);
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        synchronized (this.lock) {
            this.tasks.add(new DispatchRunnable2(15, this, false, runnable));
            if (this.active == null) {
                runNext();
            }
        }
    }
}
