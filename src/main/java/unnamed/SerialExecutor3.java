/*
 * Runs submitted tasks one at a time, using the class itself as the concurrent task queue.
 * runWorker blocks its calling thread until a task arrives, runs tasks until the queue is empty,
 * then returns. execute enqueues a task and unparks whichever thread is recorded in runner.
 * shutdown swaps in the SHUTDOWN marker and runs the remaining tasks on its own caller.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.locks.LockSupport;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class SerialExecutor3 extends ConcurrentLinkedQueue implements Executor {

    public static final Logger logger;

    public static final Object SHUTDOWN;

    /**
     * Holds the waiting worker thread, null otherwise, or SHUTDOWN after shutdown. It is volatile
     * so execute on another thread sees the current value.
     */
    public volatile Object runner;

    static {
        Logger logger2 = Logger.getLogger(SerialExecutor3.class.getName());
        logger = logger2;
        SHUTDOWN = new Object();
    }

    public final void runWorker() {
        try {
            Runnable runnable;
            if (Thread.interrupted()) {
                throw new InterruptedException();
            }
            // Polls once before publishing runner, so a call that already has work runs it without
            // parking.
            Runnable run = (Runnable) poll();
            if (run == null) {
                // runner is published before the loop polls again. A task added just before is
                // caught by that poll, and one added after gets an unpark aimed at this thread.
                // Spurious wakeups simply loop back to poll.
                runner = Thread.currentThread();
                try {
                    while (true) {
                        run = (Runnable) poll();
                        if (run != null) {
                            break;
                        }
                        LockSupport.park(this);
                        if (Thread.interrupted()) {
                            throw new InterruptedException();
                        }
                    }
                } finally {
                    // Cleared in finally whether a task was found or an interrupt ended the wait.
                    runner = null;
                }
            }
            // Runs the first task, then keeps polling until the queue is empty. A task's exception
            // is logged at WARNING and does not stop later tasks.
            do {
                try {
                    run.run();
                } catch (Throwable th) {
                    logger.log(Level.WARNING, "Runnable threw exception", th);
                }
                runnable = (Runnable) poll();
                run = runnable;
            } while (runnable != null);
        } catch (Throwable thrown) {
            // An interrupt reaches the caller as the InterruptedException itself, rethrown
            // unchecked.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void execute(Runnable run) {
        // Enqueues before reading runner, so the worker either finds the task on its next poll or
        // is unparked. When runner is null, LockSupport.unpark does nothing.
        add(run);
        Object obj = this.runner;
        if (obj != SHUTDOWN) {
            LockSupport.unpark((Thread) obj);
        } else if (remove(run) && ExecutorConfig.rejectAfterShutdown) {
            throw new RejectedExecutionException();
        }
    }

    public final void shutdown() {
        // Sets the marker before draining, so concurrent execute calls see it.
        runner = SHUTDOWN;
        while (true) {
            Runnable run = (Runnable) poll();
            if (run != null) {
                try {
                    run.run();
                } catch (Throwable th) {
                    logger.log(Level.WARNING, "Runnable threw exception", th);
                }
            } else {
                return;
            }
        }
    }

    // Rethrows checked exceptions such as InterruptedException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
