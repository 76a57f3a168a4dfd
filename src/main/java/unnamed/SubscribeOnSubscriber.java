/*
 * Subscribes to a source on a worker thread and routes downstream requests back to that thread.
 * run records the current thread in this reference, clears the source field and subscribes to it.
 * Requests made before the upstream subscription exists are summed in requested and flushed in
 * onSubscribe. Terminal signals go downstream and then dispose the worker.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class SubscribeOnSubscriber extends AtomicReference
        implements FlowableSubscriber, Subscription2, Runnable {

    public final ValueObserver downstream;
    public final Worker2 worker;
    public SubscriberSource source;
    public final AtomicReference upstream;
    public final AtomicLong requested;
    // When true, requests go straight upstream instead of through the worker.
    public final boolean nonScheduled;

    public SubscribeOnSubscriber(ValueObserver downstream, Worker2 worker, SubscriberSource source, boolean requestOn) {
        this.downstream = downstream;
        this.worker = worker;
        this.source = source;
        this.upstream = new AtomicReference();
        this.requested = new AtomicLong();
        this.nonScheduled = !requestOn;
    }

    @Override
    public void onSubscribe(Subscription2 s) {
        if (SubscriptionUtils.setOnce(this.upstream, s)) {
            // getAndSet(0) takes the pending sum exactly once, so a request racing with
            // onSubscribe is not sent upstream twice.
            long r = this.requested.getAndSet(0L);
            if (r != 0L) {
                requestUpstream(r, s);
            }
        }
    }

    @Override
    public void onNext(Object t) {
        downstream.onNext(t);
    }

    @Override
    public void onError(Throwable t) {
        downstream.onError(t);
        worker.dispose();
    }

    @Override
    public void onComplete() {
        downstream.onComplete();
        worker.dispose();
    }

    @Override
    public void request(long n) {
        if (SubscriptionUtils.validate(n)) {
            AtomicReference ref = this.upstream;
            Subscription2 subscription2 = (Subscription2) ref.get();
            if (subscription2 != null) {
                requestUpstream(n, subscription2);
            } else {
                AtomicLong requested = this.requested;
                RequestUtils.add(requested, n);

                // Re-reading upstream after the add covers the case where onSubscribe ran between
                // the first read and the add; whichever side takes a non-zero sum with getAndSet
                // sends it.
                subscription2 = (Subscription2) ref.get();
                if (subscription2 != null) {
                    long r = requested.getAndSet(0L);
                    if (r != 0L) {
                        requestUpstream(r, subscription2);
                    }
                }
            }
        }
    }

    public final void requestUpstream(final long n, final Subscription2 s) {
        // Requests on the thread that ran run go upstream directly; requests from any other thread
        // are scheduled on the worker.
        if (this.nonScheduled || Thread.currentThread() == get()) {
            s.request(n);
        } else {
            this.worker.schedule(new SubscriptionTask(s, n, 1));
        }
    }

    @Override
    public void cancel() {
        SubscriptionUtils.cancel(this.upstream);
        this.worker.dispose();
    }

    @Override
    public void run() {
        this.lazySet(Thread.currentThread());
        SubscriberSource src = source;
        source = null;
        src.subscribe(this);
    }
}
