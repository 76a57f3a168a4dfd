/*
 * Subscribes to each upstream item as an inner publisher and signals the downstream once the
 * upstream and every inner have finished. The inherited integer counts active sources: it starts
 * at 1 for the upstream, grows by one per inner, and the decrement reaching zero sends the
 * terminal signal. Errors gather in an atomic holder; without delayErrors the first error disposes
 * everything and ends the stream at once.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class FlatMapSubscriber extends AtomicInteger implements FlowableSubscriber, Disposable {

    @Override
    public final void dispose() {
        this.upstream.cancel();
        this.disposables.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return this.disposables.disposed;
    }

    @Override
    public final void onComplete() {
        // If any error was gathered, the zero-reaching decrement sends the terminated combined
        // error instead of completion.
        if (this.decrementAndGet() == 0) {
            AtomicReference errors = this.errors;
            Throwable error = (Throwable) errors.get();
            Observer downstream = this.downstream;
            if (error != null) {
                downstream.onError(ExceptionHelper.terminate(errors));
            } else {
                downstream.onComplete();
            }

        }
    }

    @Override
    public final void onError(Throwable error) {
        boolean delayErrors = this.delayErrors;
        Observer downstream = this.downstream;
        AtomicHolder errors = this.errors;
        if (!delayErrors) {
            this.disposables.dispose();
            errors.getClass();
            // When addThrowable returns false the error goes to ErrorPlugins, never downstream.
            if (!ExceptionHelper.addThrowable(errors, error)) {
                ErrorPlugins.onError(error);
                return;
            }

            // getAndSet(0) lets only the first error through; later calls see 0 and stop.
            if (this.getAndSet(0) > 0) {
                downstream.onError(ExceptionHelper.terminate(errors));
                return;
            }
        } else {
            errors.getClass();
            if (!ExceptionHelper.addThrowable(errors, error)) {
                ErrorPlugins.onError(error);
                return;
            }

            if (this.decrementAndGet() == 0) {
                downstream.onError(ExceptionHelper.terminate(errors));
            }
        }

    }

    @Override
    public final void onNext(Object item) {
        Publisher source = (Publisher) item;
        // Counted before subscribing, so an inner finishing synchronously cannot take the count to
        // zero early.
        this.getAndIncrement();
        InnerObserver inner = new InnerObserver(this, 1);
        this.disposables.add(inner);
        source.subscribe(inner);
    }

    @Override
    public final void onSubscribe(Subscription2 subscription) {
        if (SubscriptionHelper.validate(this.upstream, subscription)) {
            this.upstream = subscription;
            this.downstream.onSubscribe(this);
            int maxConcurrency = this.maxConcurrency;
            // Integer.MAX_VALUE means unbounded and maps to Long.MAX_VALUE; otherwise
            // maxConcurrency items are requested initially.
            if (maxConcurrency == Integer.MAX_VALUE) {
                subscription.request(Long.MAX_VALUE);
            } else {
                subscription.request((long) maxConcurrency);
            }

        }
    }

    public final Observer downstream;
    public Subscription2 upstream;
    public final DisposableGroup disposables;
    public final AtomicHolder errors;
    public final int maxConcurrency;
    public final boolean delayErrors;

    public FlatMapSubscriber(Observer downstream, int maxConcurrency, boolean delayErrors) {
        this.downstream = downstream;
        this.maxConcurrency = maxConcurrency;
        this.delayErrors = delayErrors;
        this.disposables = new DisposableGroup(0);
        this.errors = new AtomicHolder();
        // The upstream itself counts as one active source.
        this.lazySet(1);
    }
}
