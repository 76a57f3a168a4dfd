/*
 * A Flowable subscriber that relays signals, according to kind, to a companion object held in
 * target. The instance itself is an AtomicReference to its upstream Subscription2. Every kind
 * treats the first item as a signal to stop rather than as data. Kinds 2 and 3 reach downstream
 * only when DisposableHelper.dispose returns true. The default kind fails its target with a
 * CancellationException or with the upstream error.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;

import java.io.Serializable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class SwitchingSubscriber2 extends AtomicReference implements FlowableSubscriber {
    public final int kind;
    /**
     * Declared Serializable but cast per kind: CompletionHolder for kind 0, DeferredSubscriber for
     * kind 1, DisposableDownstream for kind 2 and the default, and TimeoutSubscriber for kind 3.
     * The runtime type must match the kind, or each callback throws ClassCastException.
     */
    public final Serializable target;

    /**
     * Overload for targets that are AtomicInteger subclasses; the kind is not checked against the
     * type here.
     */
    public SwitchingSubscriber2(AtomicInteger atomicInteger, int i) {
        this.kind = i;
        this.target = atomicInteger;
    }

    /**
     * Overload for AtomicReference-based targets.
     */
    public SwitchingSubscriber2(AtomicReference atomicReference, int i) {
        this.kind = i;
        this.target = atomicReference;
    }

    @Override
    public final void onComplete() {
        switch (this.kind) {
            case 0:
                ((CompletionHolder) this.target).done = true;
                return;
            case 1:
                DeferredSubscriber deferredSubscriber = (DeferredSubscriber) this.target;
                // The deferred subscriber's own subscription is cancelled before
                // ComposeUtils.onCompleteSerialized runs with its shared errors holder.
                SubscriptionHelper.cancel(deferredSubscriber.subscription);
                ComposeUtils.onCompleteSerialized(deferredSubscriber.downstream, deferredSubscriber, deferredSubscriber.errors);
                return;
            case 2:
                DisposableDownstream disposableDownstream = (DisposableDownstream) this.target;
                disposableDownstream.getClass();
                // When dispose returns false, the completion is dropped without any call.
                if (DisposableHelper.dispose(disposableDownstream)) {
                    ((DownstreamObserver) disposableDownstream.downstream).onComplete();
                    return;
                }
                return;
            case 3:
                TimeoutSubscriber timeoutSubscriber = (TimeoutSubscriber) this.target;
                timeoutSubscriber.getClass();
                if (DisposableHelper.dispose(timeoutSubscriber)) {
                    // With no fallback, the downstream receives a TimeoutException; otherwise the
                    // fallback is subscribed with the forwarder instead.
                    Subscribable supplier = timeoutSubscriber.fallback;
                    if (supplier == null) {
                        timeoutSubscriber.downstream.onError(new TimeoutException());
                        return;
                    } else {
                        supplier.subscribe((ForwardingObserver) timeoutSubscriber.forwarder);
                        return;
                    }
                }
                return;
            default:
                Object obj = get();
                SubscriptionHelper subscriptionHelper = SubscriptionHelper.CANCELLED;
                // After the first call stores CANCELLED, a repeated completion on the same thread
                // sees it and does nothing.
                if (obj != subscriptionHelper) {
                    lazySet(subscriptionHelper);
                    ((DisposableDownstream) this.target).fail(new CancellationException());
                    return;
                }
                return;
        }
    }

    @Override
    public final void onError(Throwable th) {
        Serializable serializable = this.target;
        switch (this.kind) {
            case 0:
                CompletionHolder completionHolder = (CompletionHolder) serializable;
                SubscriptionHelper.cancel(completionHolder.subscription);
                ComposeUtils.onErrorSerialized(completionHolder.downstream, th, completionHolder, completionHolder.cancelGuard);
                return;
            case 1:
                DeferredSubscriber deferredSubscriber = (DeferredSubscriber) serializable;
                SubscriptionHelper.cancel(deferredSubscriber.subscription);
                ComposeUtils.onErrorSerialized(deferredSubscriber.downstream, th, deferredSubscriber, deferredSubscriber.errors);
                return;
            case 2:
                DisposableDownstream disposableDownstream = (DisposableDownstream) serializable;
                disposableDownstream.getClass();
                if (DisposableHelper.dispose(disposableDownstream)) {
                    ((DownstreamObserver) disposableDownstream.downstream).onError(th);
                    return;
                } else {
                    // For kinds 2 and 3, an error arriving when dispose returns false is passed to
                    // ErrorReporter.report instead of downstream.
                    ErrorReporter.report(th);
                    return;
                }
            case 3:
                TimeoutSubscriber timeoutSubscriber = (TimeoutSubscriber) serializable;
                timeoutSubscriber.getClass();
                if (DisposableHelper.dispose(timeoutSubscriber)) {
                    timeoutSubscriber.downstream.onError(th);
                    return;
                } else {
                    ErrorReporter.report(th);
                    return;
                }
            default:
                ((DisposableDownstream) serializable).fail(th);
                return;
        }
    }

    @Override
    public final void onNext(Object obj) {
        switch (this.kind) {
            case 0:
                ((CompletionHolder) this.target).done = true;
                ((Subscription2) get()).cancel();
                return;
            case 1:
                // This subscriber's own upstream is cancelled first. Then onComplete runs the kind
                // 1 completion path, which also cancels the deferred subscriber's subscription.
                SubscriptionHelper.cancel(this);
                onComplete();
                return;
            case 2:
                DisposableDownstream disposableDownstream = (DisposableDownstream) this.target;
                disposableDownstream.getClass();
                if (DisposableHelper.dispose(disposableDownstream)) {
                    ((DownstreamObserver) disposableDownstream.downstream).onComplete();
                    return;
                }
                return;
            case 3:
                ((Subscription2) get()).cancel();
                TimeoutSubscriber timeoutSubscriber = (TimeoutSubscriber) this.target;
                timeoutSubscriber.getClass();
                if (DisposableHelper.dispose(timeoutSubscriber)) {
                    Subscribable supplier = timeoutSubscriber.fallback;
                    if (supplier == null) {
                        timeoutSubscriber.downstream.onError(new TimeoutException());
                        return;
                    } else {
                        supplier.subscribe((ForwardingObserver) timeoutSubscriber.forwarder);
                        return;
                    }
                }
                return;
            default:
                // Only the call for which SubscriptionHelper.cancel returns true fails the target.
                if (SubscriptionHelper.cancel(this)) {
                    ((DisposableDownstream) this.target).fail(new CancellationException());
                    return;
                }
                return;
        }
    }

    @Override
    public final void onSubscribe(Subscription2 subscription) {
        switch (this.kind) {
            case 0:
                // Each kind stores the subscription through setOnce with Long.MAX_VALUE; the five
                // branches are identical.
                SubscriptionHelper.setOnce(this, subscription, Long.MAX_VALUE);
                return;
            case 1:
                SubscriptionHelper.setOnce(this, subscription, Long.MAX_VALUE);
                return;
            case 2:
                SubscriptionHelper.setOnce(this, subscription, Long.MAX_VALUE);
                return;
            case 3:
                SubscriptionHelper.setOnce(this, subscription, Long.MAX_VALUE);
                return;
            default:
                SubscriptionHelper.setOnce(this, subscription, Long.MAX_VALUE);
                return;
        }
    }
}
