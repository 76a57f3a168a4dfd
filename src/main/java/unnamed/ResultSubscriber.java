/*
 * An RxJava FlowableSubscriber that works in one of three modes, chosen by the constructor. Mode 0
 * keeps only the latest item and, on completion, hands it to onSuccess, or calls onComplete if no
 * item came. Mode 1 adds every item to a supplied collection and passes that collection to
 * onSuccess on completion. Mode 2 treats the first item or the completion as a trigger: it cancels
 * the upstream and subscribes a second source to a ForwardingObserver around the observer. Each
 * mode requests an unbounded number of items on subscribe, and each mode marks the end of the
 * upstream by replacing it with SubscriptionHelper.CANCELLED.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;

import java.util.Collection;

public final class ResultSubscriber implements FlowableSubscriber, Disposable {

    /**
     * 0 for the latest-item mode, 1 for the collecting mode, 2 for the switch-to-source mode;
     * every callback branches on it.
     */
    public final int mode;
    public final Object downstream;
    /**
     * In mode 0 the latest item (null until one arrives), in mode 1 the target collection, in mode
     * 2 the source still to be subscribed; it is cleared once used.
     */
    public Object value;
    /**
     * Set in onSubscribe; becomes SubscriptionHelper.CANCELLED once the stream ends or is
     * disposed, which the guards below test.
     */
    public Subscription2 upstream;

    /**
     * Mode 2: the observer is wrapped at once, but the source is only subscribed when the first
     * item or the completion arrives.
     */
    public ResultSubscriber(DownstreamObserver observer, Subscribable source) {
        this.mode = 2;
        this.downstream = new ForwardingObserver(observer, 0);
        this.value = source;
    }

    public ResultSubscriber(ResultCallback3 resultCallback3, Collection collection) {
        this.mode = 1;
        this.downstream = resultCallback3;
        this.value = collection;
    }

    /**
     * Mode 0: value starts as null, so a completion with no items goes to onComplete.
     */
    public ResultSubscriber(DownstreamObserver downstream) {
        this.mode = 0;
        this.downstream = downstream;
    }

    @Override
    public final void dispose() {
        // Every mode cancels the upstream and marks it CANCELLED. Mode 2 also disposes the
        // ForwardingObserver, so a second source that is already subscribed is cut off too.
        switch (mode) {
            case 0 -> {
                this.upstream.cancel();
                this.upstream = SubscriptionHelper.CANCELLED;
            }
            case 1 -> {
                this.upstream.cancel();
                this.upstream = SubscriptionHelper.CANCELLED;
            }
            default -> {
                this.upstream.cancel();
                this.upstream = SubscriptionHelper.CANCELLED;
                DisposableHelper.dispose((ForwardingObserver) this.downstream);
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        switch (mode) {
            case 0 -> {
                return this.upstream == SubscriptionHelper.CANCELLED;
            }
            case 1 -> {
                return this.upstream == SubscriptionHelper.CANCELLED;
            }
            default -> {
                // Mode 2 reports on the ForwardingObserver's held disposable, not the upstream, so
                // it can stay false after the switch while the second source is running.
                return DisposableHelper.isDisposed((Disposable) ((ForwardingObserver) this.downstream).get());
            }
        }
    }

    @Override
    public final void onComplete() {
        int mode = this.mode;
        Object downstream = this.downstream;
        switch (mode) {
            // E.g. items a and b, then completion, gives onSuccess(b). With no items, onComplete
            // is called.
            case 0:
                DownstreamObserver observer = (DownstreamObserver) downstream;
                this.upstream = SubscriptionHelper.CANCELLED;
                Object value = this.value;
                if (value != null) {
                    this.value = null;
                    observer.onSuccess(value);
                    return;
                } else {
                    observer.onComplete();
                    return;
                }

            case 1:
                this.upstream = SubscriptionHelper.CANCELLED;
                ((ResultCallback3) downstream).onSuccess((Collection) this.value);
                return;

            // The guard stops a second subscribe when onNext has already made the switch and the
            // upstream completes afterwards.
            default:
                if (this.upstream != SubscriptionHelper.CANCELLED) {
                    this.upstream = SubscriptionHelper.CANCELLED;
                    Subscribable source = (Subscribable) this.value;
                    this.value = null;
                    source.subscribe((ForwardingObserver) downstream);
                }
        }
    }

    @Override
    public final void onError(Throwable e) {
        int mode = this.mode;
        Object downstream = this.downstream;
        switch (mode) {
            // Drops any pending item, so an error always wins over a stored value.
            case 0:
                this.upstream = SubscriptionHelper.CANCELLED;
                this.value = null;

                ((DownstreamObserver) downstream).onError(e);
                return;

            case 1:
                this.value = null;
                this.upstream = SubscriptionHelper.CANCELLED;
                ((ResultCallback3) downstream).onError(e);
                return;

            // Once the switch has happened, the observer belongs to the second source, so a late
            // upstream error goes to GlobalErrorHandler instead.
            default:
                Subscription2 upstream = this.upstream;
                if (upstream != SubscriptionHelper.CANCELLED) {
                    this.upstream = SubscriptionHelper.CANCELLED;
                    ((ForwardingObserver) downstream).downstream.onError(e);
                    return;
                } else {
                    GlobalErrorHandler.onError(e);
                    return;
                }
        }
    }

    @Override
    public final void onNext(Object obj) {
        switch (mode) {
            case 0 -> {
                // Overwrites the stored item, so only the last one survives to completion.
                this.value = obj;
            }
            case 1 -> {
                ((Collection) this.value).add(obj);
            }
            // The first item cancels the upstream and subscribes the second source; the guard
            // ignores any later item.
            default -> {
                if (this.upstream != SubscriptionHelper.CANCELLED) {
                    this.upstream.cancel();
                    this.upstream = SubscriptionHelper.CANCELLED;

                    Subscribable source = (Subscribable) this.value;
                    this.value = null;
                    source.subscribe((ForwardingObserver) this.downstream);
                }
            }
        }
    }

    @Override
    public final void onSubscribe(Subscription2 subscription2) {
        int mode = this.mode;
        Object downstream = this.downstream;
        switch (mode) {
            case 0:
                // Only a subscription that validate accepts is stored. The downstream gets this
                // object as its handle before request(Long.MAX_VALUE), so it can dispose before
                // any item flows.
                if (SubscriptionHelper.validate(this.upstream, subscription2)) {
                    this.upstream = subscription2;
                    ((DownstreamObserver) downstream).onSubscribe(this);
                    subscription2.request(Long.MAX_VALUE);
                    return;
                }
                return;
            case 1:
                if (SubscriptionHelper.validate(this.upstream, subscription2)) {
                    this.upstream = subscription2;
                    ((ResultCallback3) downstream).onSubscribe(this);
                    subscription2.request(Long.MAX_VALUE);
                    return;
                }
                return;
            default:
                if (SubscriptionHelper.validate(this.upstream, subscription2)) {
                    this.upstream = subscription2;
                    ((ForwardingObserver) downstream).downstream.onSubscribe(this);
                    subscription2.request(Long.MAX_VALUE);
                    return;
                }
                return;
        }
    }
}
