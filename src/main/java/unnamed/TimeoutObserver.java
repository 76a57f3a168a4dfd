/*
 * Forwards items downstream while arming a fresh timeout after each one, taken from a per-item
 * selector source. The AtomicLong value counts the items seen, and Long.MAX_VALUE means
 * terminated. Items, completion, errors and timeouts race to change that value, so only one
 * terminal signal reaches the downstream. The current timeout consumer is held in task and
 * replaced on each item.
 */
package unnamed;

import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class TimeoutObserver extends AtomicLong implements Observer2, Disposable, TimeoutSelector {
    public final Observer2 downstream;
    public final Mapper itemTimeoutIndicator;
    public final DisposableContainer task;
    public final AtomicReference upstream;

    public TimeoutObserver(Observer2 actual, Mapper itemTimeoutIndicator) {
        this.downstream = actual;
        this.itemTimeoutIndicator = itemTimeoutIndicator;
        this.task = new DisposableContainer(2);
        this.upstream = new AtomicReference();
    }

    @Override // unnamed.Disposable
    public final void dispose() {
        // Disposes both the upstream and the pending timeout; isDisposed checks only the upstream.
        DisposableHelper.dispose(this.upstream);
        DisposableContainer disposableContainer = this.task;
        disposableContainer.getClass();
        DisposableHelper.dispose(disposableContainer);
    }

    @Override // unnamed.Disposable
    public final boolean isDisposed() {
        return DisposableHelper.isDisposed((Disposable) this.upstream.get());
    }

    @Override // unnamed.Observer2
    public final void onComplete() {
        // getAndSet makes completion a one-time event and blocks any later timeout, since no index
        // can match Long.MAX_VALUE.
        if (getAndSet(Long.MAX_VALUE) != Long.MAX_VALUE) {
            DisposableContainer disposableContainer = this.task;
            disposableContainer.getClass();
            DisposableHelper.dispose(disposableContainer);
            this.downstream.onComplete();
        }
    }

    @Override // unnamed.Observer2
    public final void onError(Throwable t) {
        // A second terminal error cannot go downstream, so it goes to the global error hook.
        if (getAndSet(Long.MAX_VALUE) == Long.MAX_VALUE) {
            ErrorHooks.onError(t);
            return;
        }
        DisposableContainer disposableContainer = this.task;
        disposableContainer.getClass();
        DisposableHelper.dispose(disposableContainer);
        this.downstream.onError(t);
    }

    @Override // unnamed.Observer2
    public final void onNext(Object t) {
        long idx = get();
        if (idx != Long.MAX_VALUE) {
            long idx2 = idx + 1;
            // The compare-and-set fails if a timeout or terminal signal changed the value
            // meanwhile, and then the item is dropped.
            if (compareAndSet(idx, idx2)) {
                // task is used as an atomic slot holding the current timeout's disposable.
                AtomicReference atomicReference = (AtomicReference) this.task;
                Disposable d = (Disposable) atomicReference.get();
                // The old timeout is disposed before emitting, so it cannot fire for an item that
                // has already been passed on.
                if (d != null) {
                    d.dispose();
                }
                Observer2 observer2 = this.downstream;
                observer2.onNext(t);
                Publisher2 itemTimeoutObservableSource;
                try {
                    // The selector is applied after onNext, so the item is delivered even when the
                    // selector fails.
                    Object apply = this.itemTimeoutIndicator.apply(t);
                    ComposeUtils.requireNonNull(apply, "The itemTimeoutIndicator returned a null ObservableSource.");
                    itemTimeoutObservableSource = (Publisher2) apply;
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    ((Disposable) this.upstream.get()).dispose();
                    getAndSet(Long.MAX_VALUE);
                    observer2.onError(ex);
                    return;
                }
                // The consumer carries idx2, so a later onTimeout only takes effect if no newer
                // item arrived. For example, item 1 sets the value to 1; if item 2 comes first the
                // value becomes 2 and onTimeout(1) fails its compare-and-set.
                TimeoutConsumer consumer = new TimeoutConsumer(idx2, this);
                // replace fails once task is disposed, so no new timeout source is subscribed
                // after dispose.
                if (DisposableHelper.replace(atomicReference, consumer)) {
                    itemTimeoutObservableSource.subscribe(consumer);
                }
            }
        }
    }

    @Override // unnamed.Observer2
    public final void onSubscribe(Disposable d) {
        DisposableHelper.setOnce(this.upstream, d);
    }

    @Override // unnamed.TimeoutSelector
    public final void onTimeout(long idx) {
        // Succeeds only while idx is still the latest item index and the stream has not ended.
        if (compareAndSet(idx, Long.MAX_VALUE)) {
            DisposableHelper.dispose(this.upstream);
            TimeoutException ex = new TimeoutException();
            this.downstream.onError(ex);
        }
    }

    @Override // unnamed.TimeoutSelector
    public final void onTimeoutError(long idx, Throwable ex) {
        if (compareAndSet(idx, Long.MAX_VALUE)) {
            DisposableHelper.dispose(this.upstream);
            this.downstream.onError(ex);
            return;
        }
        // A stale or late timeout error cannot reach the downstream, so it is sent to the error
        // hook.
        ErrorHooks.onError(ex);
    }
}
