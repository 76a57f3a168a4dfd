/*
 * Holds a scheduled task's Future in an atomic reference shared by setFuture and dispose, which
 * may run on different threads. Two sentinel FutureTasks, FINISHED and DISPOSED, mark the terminal
 * states and are compared by identity.
 */
package unnamed;

import io.reactivex.schedulers.SchedulerRunnableIntrospection;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

public abstract class RunnableFutureDisposable extends AtomicReference<Future<?>> implements Disposable, SchedulerRunnableIntrospection {
    public static final FutureTask<Void> DISPOSED;
    public static final FutureTask<Void> FINISHED;
    /**
     * When cancelling, a cancel issued from this thread passes false, so the task never interrupts
     * itself.
     */
    public Thread runner;
    public final Runnable task;

    static {
        NoOpRunnable emptyRunnable = FunctionDefaults.EMPTY_RUNNABLE;
        FINISHED = new FutureTask<>(emptyRunnable, null);
        DISPOSED = new FutureTask<>(emptyRunnable, null);
    }

    public RunnableFutureDisposable(Runnable runnable) {
        this.task = runnable;
    }

    public final void setFuture(Future future) {
        Future future2;
        // Loops when another thread changes the reference between get and compareAndSet. After
        // FINISHED the new future is dropped; after DISPOSED it is cancelled instead of stored.
        do {
            future2 = (Future) get();
            if (future2 == FINISHED) {
                return;
            }
            if (future2 == DISPOSED) {
                future.cancel(this.runner != Thread.currentThread());
                return;
            }
        } while (!compareAndSet(future2, future));
    }

    @Override // unnamed.Disposable
    public final void dispose() {
        Future future = get();
        FutureTask<Void> futureTask = FINISHED;
        if (future != futureTask) {
            FutureTask<Void> futureTask2 = DISPOSED;
            // Only the thread whose compareAndSet succeeds cancels, so the earlier future is
            // cancelled at most once. If nothing was stored yet, a later setFuture sees DISPOSED
            // and cancels its own future.
            if (future != futureTask2 && compareAndSet(future, futureTask2) && future != null) {
                future.cancel(this.runner != Thread.currentThread());
            }
        }
    }

    @Override // io.reactivex.schedulers.SchedulerRunnableIntrospection
    public final Runnable getWrappedRunnable() {
        return this.task;
    }

    @Override // unnamed.Disposable
    public final boolean isDisposed() {
        Future<?> future = get();
        return future == FINISHED || future == DISPOSED;
    }
}
