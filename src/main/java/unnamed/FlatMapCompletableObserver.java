/*
 * Subscribes to an upstream source with unbounded demand, maps each item to a completable source
 * and keeps only the newest one subscribed. innerRef holds the current inner observer, null when
 * none is set, or the shared DISPOSED sentinel after teardown; errors collects failures so they
 * are reported once. Downstream completes when upstream has completed and innerRef is null. With
 * delayErrors an upstream error is held and reported as completion would be; otherwise it disposes
 * the inner and is sent at once.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;

import java.util.concurrent.atomic.AtomicReference;

public final class FlatMapCompletableObserver implements FlowableSubscriber, Disposable {
    /**
     * A sentinel compared by identity; it is built with a null parent and never subscribed.
     */
    public static final InnerObserver DISPOSED = new InnerObserver((FlatMapCompletableObserver)null);
    /**
     * Written by onComplete; volatile so the write is visible across threads.
     */
    public volatile boolean done;
    public Subscription2 subscription;
    public final CompletionObserver downstream;
    public final Mapper mapper;
    public final boolean delayErrors;
    public final AtomicHolder errors;
    public final AtomicReference innerRef;

    public FlatMapCompletableObserver(CompletionObserver downstream, Mapper mapper, boolean delayErrors) {
        this.downstream = downstream;
        this.mapper = mapper;
        this.delayErrors = delayErrors;
        this.errors = new AtomicHolder();
        this.innerRef = new AtomicReference();
    }

    @Override
    public final void dispose() {
        // Upstream is cancelled first, then DISPOSED is swapped in so onNext stops subscribing new
        // inners.
        this.subscription.cancel();
        AtomicReference ref = this.innerRef;
        InnerObserver disposed = DISPOSED;
        InnerObserver previous = (InnerObserver)ref.getAndSet(disposed);
        // getAndSet makes the swap one-shot: a second dispose gets DISPOSED back and disposes
        // nothing.
        if (previous != null && previous != disposed) {
            DisposableHelper.dispose(previous);
        }

    }

    @Override
    public final boolean isDisposed() {
        InnerObserver current = (InnerObserver)this.innerRef.get();
        boolean disposed;
        if (current == DISPOSED) {
            disposed = true;
        } else {
            disposed = false;
        }

        return disposed;
    }

    @Override
    public final void onComplete() {
        this.done = true;
        // If an inner is still set, completion is left pending; terminate takes any collected
        // error so a delayed error is reported instead of completion.
        if (this.innerRef.get() == null) {
            CompletionObserver downstream = this.downstream;
            Throwable error = ExceptionHelper.terminate(this.errors);
            if (error == null) {
                downstream.onComplete();
            } else {
                downstream.onError(error);
            }
        }

    }

    @Override
    public final void onError(Throwable error) {
        AtomicHolder errors = this.errors;
        // addThrowable fails once the holder is terminated, so an error arriving after that goes
        // to the global handler instead of downstream.
        boolean added = ExceptionHelper.addThrowable(errors, error);
        if (added) {
            // The error waits in errors, and onComplete reports it once innerRef is null.
            if (this.delayErrors) {
                this.onComplete();
            } else {
                AtomicReference ref = this.innerRef;
                InnerObserver disposed = DISPOSED;
                InnerObserver previous = (InnerObserver)ref.getAndSet(disposed);
                if (previous != null && previous != disposed) {
                    DisposableHelper.dispose(previous);
                }

                error = ExceptionHelper.terminate(errors);
                // TERMINATED means another path already took the errors, so downstream gets only
                // one terminal signal.
                if (error != ExceptionHelper.TERMINATED) {
                    this.downstream.onError(error);
                }
            }
        } else {
            GlobalErrorHandler.onError(error);
        }

    }

    // switches to the newest inner source, disposing the one before it
    @Override
    public final void onNext(Object value) {
        CompletionSource source;
        try {
            Object mapped = this.mapper.apply(value);
            ComposeUtils.requireNonNull(mapped, "The mapper returned a null CompletableSource");
            source = (CompletionSource)mapped;
        } catch (Throwable e) {
            // A mapper failure cancels upstream and is then handled by onError like an upstream
            // error.
            Exceptions.throwIfFatal(e);
            this.subscription.cancel();
            this.onError(e);
            return;
        }

        InnerObserver inner = new InnerObserver(this);

        AtomicReference ref;
        while(true) {
            ref = this.innerRef;
            InnerObserver current = (InnerObserver)ref.get();
            // After dispose the item is dropped and nothing is subscribed.
            if (current == DISPOSED) {
                return;
            }

            do {
                // The swap succeeds only if innerRef still holds current; then the previous inner
                // is disposed before the new source is subscribed.
                if (ref.compareAndSet(current, inner)) {
                    if (current != null) {
                        DisposableHelper.dispose(current);
                    }

                    source.subscribe(inner);
                    return;
                }
            } while(ref.get() == current);
        }
    }

    @Override
    public final void onSubscribe(Subscription2 subscription) {
        // validate rejects a second subscription; downstream receives this object as its
        // Disposable before any demand is requested.
        if (SubscriptionHelper.validate(this.subscription, subscription)) {
            this.subscription = subscription;
            this.downstream.onSubscribe(this);
            subscription.request(Long.MAX_VALUE);
        }

    }
}
