/*
 * Runnable wrapper scheduled either on an Android Handler (kind 0) or on a Worker2 (kind 1),
 * holding the wrapped task and a volatile disposed flag. The constructor used fixes both kind and
 * the type of target. dispose, run and isDisposed branch on kind, and getWrappedRunnable exposes
 * the task for introspection.
 */
package unnamed;

import android.os.Handler;

import io.reactivex.schedulers.SchedulerRunnableIntrospection;

public final class ScheduledTask implements Runnable, Disposable, SchedulerRunnableIntrospection {
    public final int kind;
    /**
     * Volatile so that a dispose on one thread is seen by run on another.
     */
    public volatile boolean disposed;
    public final Object target;
    public final Runnable wrapped;

    public ScheduledTask(Handler handler, Runnable runnable) {
        this.kind = 0;
        this.target = handler;
        this.wrapped = runnable;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                // Handler mode removes the pending post instead of checking the flag in run.
                this.disposed = true;
                ((Handler) this.target).removeCallbacks(this);
                return;
            default:
                this.disposed = true;
                ((Worker2) this.target).dispose();
                return;
        }
    }

    @Override
    public Runnable getWrappedRunnable() {
        return this.wrapped;
    }

    @Override
    public final boolean isDisposed() {
        switch (this.kind) {
            case 0:
                return this.disposed;
            default:
                return this.disposed;
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                try {
                    this.wrapped.run();
                    return;
                } catch (Throwable th) {
                    RxJavaPlugins.J(th);
                    return;
                }
            default:
                // Worker mode checks the flag first. A failure is passed to Exceptions.O, disposes
                // the worker, and is rethrown through ExceptionHelper.c.
                if (this.disposed) {
                    return;
                }
                try {
                    this.wrapped.run();
                    return;
                } catch (Throwable th2) {
                    Exceptions.O(th2);
                    ((Worker2) this.target).dispose();
                    throw ExceptionHelper.c(th2);
                }
        }
    }

    public ScheduledTask(Runnable runnable, Worker2 worker) {
        this.kind = 1;
        this.wrapped = runnable;
        this.target = worker;
    }
}
