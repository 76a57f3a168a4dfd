/*
 * Subscribes to a Flowable of items, maps each item through mapper to a Publisher and subscribes
 * an ObserverAdapter2 to it, then sends downstream a single terminal event once its counter falls
 * to zero. The inherited counter starts at 1, rises once per mapped item in onNext, and falls in
 * onComplete and in a delayed onError. Errors collect in errors: with delayErrors the terminal
 * event waits for the counter, and otherwise the first error disposes everything and is sent at
 * once. maxConcurrency caps the first request, and one more item is requested each time the
 * counter drops but stays above zero.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;

import java.util.concurrent.atomic.AtomicInteger;

public final class FlatMapCompletableSubscriber2 extends AtomicInteger implements FlowableSubscriber, Disposable {
    public final Observer downstream;
    public final Mapper mapper;
    public final boolean delayErrors;
    public final AtomicHolder errors;
    public final int maxConcurrency;
    public final CompositeDisposable disposables;
    public Subscription2 upstream;
    public volatile boolean cancelled;

    public FlatMapCompletableSubscriber2(Observer actual, Mapper mapper, boolean delayErrors, int maxConcurrency) {
        this.downstream = actual;
        this.mapper = mapper;
        this.delayErrors = delayErrors;
        this.errors = new AtomicHolder();
        this.disposables = new CompositeDisposable(0);
        this.maxConcurrency = maxConcurrency;
        this.lazySet(1);
    }

    @Override
    public void onSubscribe(Subscription2 s) {
        // s is stored, passed on and given a request only when validate accepts it.
        if (SubscriptionHelper.validate(this.upstream, s)) {
            this.upstream = s;
            this.downstream.onSubscribe(this);
            int max = this.maxConcurrency;
            // Example: maxConcurrency 4 requests 4 items, while Integer.MAX_VALUE is treated as
            // unbounded and requests Long.MAX_VALUE.
            if (max != Integer.MAX_VALUE) {
                s.request((long) max);
            } else {
                s.request(Long.MAX_VALUE);
            }
        }
    }

    @Override
    public void onNext(Object value) {
        Publisher cs;
        try {
            Object mapped = this.mapper.apply(value);
            ComposeUtils.requireNonNull(mapped, "The mapper returned a null CompletableSource");
            cs = (Publisher) mapped;
        } catch (Throwable error) {
            // A mapper failure cancels upstream and then goes through onError, so it gets the same
            // delayErrors handling as any other error.
            Exceptions.throwIfFatal(error);
            this.upstream.cancel();
            this.onError(error);
            return;
        }

        // The count rises before subscribe, so the new source is counted before it can run.
        this.getAndIncrement();
        ObserverAdapter2 inner = new ObserverAdapter2(this, 2);
        // No subscription happens once cancelled is set or when disposables refuses the adapter.
        if (!this.cancelled && this.disposables.add(inner)) {
            cs.subscribe(inner);
        }
    }

    @Override
    public void onError(Throwable e) {
        AtomicHolder errors = this.errors;
        // When addThrowable returns false, the error is not sent downstream and goes to
        // RxPlugins.onError instead.
        if (ExceptionHelper.addThrowable(errors, e)) {
            if (this.delayErrors) {
                if (this.decrementAndGet() == 0) {
                    Throwable ex = ExceptionHelper.terminate(errors);
                    this.downstream.onError(ex);
                } else if (this.maxConcurrency != Integer.MAX_VALUE) {
                    this.upstream.request(1L);
                }
            } else {
                this.dispose();
                // The count is zeroed here, so a later error that finds it at zero sends nothing
                // downstream.
                if (this.getAndSet(0) > 0) {
                    Throwable ex = ExceptionHelper.terminate(errors);
                    this.downstream.onError(ex);
                }
            }
        } else {
            RxPlugins.onError(e);
        }
    }

    @Override
    public void onComplete() {
        // Example: two mapped items take the count from 1 to 3, and only the third decrement
        // emits, as an error if one was collected, otherwise as completion.
        if (this.decrementAndGet() == 0) {
            AtomicHolder errors = this.errors;
            Throwable ex = ExceptionHelper.terminate(errors);
            if (ex != null) {
                this.downstream.onError(ex);
            } else {
                this.downstream.onComplete();
            }
        } else if (this.maxConcurrency != Integer.MAX_VALUE) {
            this.upstream.request(1L);
        }
    }

    @Override
    public void dispose() {
        this.cancelled = true;
        this.upstream.cancel();
        this.disposables.dispose();
    }

    @Override
    public boolean isDisposed() {
        return this.disposables.disposed;
    }
}
