/*
 * Relays a reactive stream to a downstream observer and runs a consumer on a stored value at most
 * once, when the stream is cancelled, fails or completes. The AtomicBoolean state is itself the
 * guard: whichever path first flips it from false to true runs the consumer. invokeOnTerminate
 * decides whether the consumer runs before or after the downstream hears the terminal event.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;

import java.util.concurrent.atomic.AtomicBoolean;

public final class OnceConsumerSubscriber extends AtomicBoolean implements FlowableSubscriber, Subscription2 {
    public final ValueObserver downstream;
    public final Consumer3 consumer;
    public final Object value;
    public final boolean invokeOnTerminate;

    public Subscription2 upstream;

    public OnceConsumerSubscriber(ValueObserver valueObserver, Object obj, Consumer3 consumer, boolean invokeOnTerminate) {
        this.downstream = valueObserver;
        this.value = obj;
        this.consumer = consumer;
        this.invokeOnTerminate = invokeOnTerminate;
    }

    @Override
    public void cancel() {
        // The consumer runs before the upstream is cancelled, and onSubscribe must already have
        // set the upstream.
        runOnce();
        this.upstream.cancel();
    }

    public final void runOnce() {
        if (compareAndSet(false, true)) {
            try {
                this.consumer.accept(this.value);
            } catch (Throwable th) {
                // Fatal errors are rethrown. Other errors go to the global error hook, because the
                // downstream may already have terminated.
                Exceptions.throwIfFatal(th);
                PluginHooks.onError(th);
            }
        }
    }

    @Override
    public void onSubscribe(Subscription2 subscription) {
        // The upstream is stored, and this object handed downstream, only when the helper accepts
        // the subscription.
        if (SubscriptionHelper.validate(this.upstream, subscription)) {
            this.upstream = subscription;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(Object obj) {
        this.downstream.onNext(obj);
    }

    @Override
    public void onError(Throwable th) {
        if (this.invokeOnTerminate) {
            Throwable th2 = null;
            // A consumer failure is combined with the stream error into one CompositeFailure
            // instead of being lost.
            if (compareAndSet(false, true)) {
                try {
                    this.consumer.accept(this.value);
                } catch (Throwable th3) {
                    Exceptions.throwIfFatal(th3);
                    th2 = th3;
                }
            }
            this.upstream.cancel();
            if (th2 != null) {
                this.downstream.onError(new CompositeFailure(th, th2));
                return;
            } else {
                this.downstream.onError(th);
                return;
            }
        }
        // Without invokeOnTerminate, the downstream hears the error first and the consumer runs
        // last, with its failures going to the global hook.
        this.downstream.onError(th);
        this.upstream.cancel();
        runOnce();
    }

    @Override
    public void onComplete() {
        if (this.invokeOnTerminate) {
            if (compareAndSet(false, true)) {
                try {
                    this.consumer.accept(this.value);
                } catch (Throwable th) {
                    Exceptions.throwIfFatal(th);
                    // A consumer failure replaces completion: the downstream gets onError instead
                    // of onComplete, and the upstream cancel below is skipped.
                    this.downstream.onError(th);
                    return;
                }
            }
            this.upstream.cancel();
            this.downstream.onComplete();
            return;
        }
        this.downstream.onComplete();
        this.upstream.cancel();
        runOnce();
    }

    @Override
    public void request(long j) {
        this.upstream.request(j);
    }
}
