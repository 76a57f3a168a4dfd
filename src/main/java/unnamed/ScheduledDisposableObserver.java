/*
 * Observer that forwards terminal events downstream and disposes its upstream on a given
 * scheduler. After dispose, a completion is dropped and an error goes to ErrorHooks instead of
 * downstream.
 */
package unnamed;

public final class ScheduledDisposableObserver implements Observer, Disposable, Runnable {
    public final Observer downstream;
    public final Scheduler scheduler;
    public Disposable upstream;
    public volatile boolean disposed;

    public ScheduledDisposableObserver(Observer downstream2, Scheduler scheduler2) {
        this.downstream = downstream2;
        this.scheduler = scheduler2;
    }

    @Override
    public final void onSubscribe(Disposable upstream2) {
        // Only the first valid upstream is kept and announced. DisposableHelper.validate decides
        // whether a second subscription is rejected.
        if (DisposableHelper.validate(this.upstream, upstream2)) {
            this.upstream = upstream2;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void onError(Throwable e) {
        if (this.disposed) {
            ErrorHooks.onError(e);
        } else {
            this.downstream.onError(e);
        }
    }

    @Override
    public final void onComplete() {
        if (!this.disposed) {
            this.downstream.onComplete();
        }
    }

    @Override
    public final void dispose() {
        // The flag is set before the task is scheduled, so events that arrive between the two
        // calls are already filtered. The actual upstream disposal happens later, in run on the
        // scheduler.
        this.disposed = true;
        this.scheduler.scheduleDirect(this);
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed;
    }

    @Override
    public final void run() {
        // Runs on the scheduler. It assumes onSubscribe has already stored the upstream, and it
        // replaces that upstream with the DISPOSED marker afterwards.
        this.upstream.dispose();
        this.upstream = DisposableHelper.DISPOSED;
    }
}
