/*
 * Splits an upstream Flowable into consecutive windows of size items each, emitting every window
 * to the downstream before its first item. An AtomicInteger count decides when upstream may be
 * cancelled. It starts at 1 for the outer subscription and rises by one per opened window; run
 * subtracts one and cancels upstream only at zero.
 */
package unnamed;

import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.FlowableSubscriber;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class WindowSubscriber extends AtomicInteger
        implements FlowableSubscriber, Subscription2, Runnable {
    public final ValueObserver downstream;
    public final long size;
    public final AtomicBoolean cancelled;
    public final int bufferSize;

    public Subscription2 upstream;

    public Identifier window;

    public long emittedCount;

    public WindowSubscriber(ValueObserver actual, long size,
                            int bufferSize) {
        super(1);
        this.downstream = actual;
        this.size = size;
        this.cancelled = new AtomicBoolean();
        this.bufferSize = bufferSize;
    }

    @Override
    public void onSubscribe(Subscription2 subscription) {
        if (SubscriptionHelper.validate(upstream, subscription)) {
            upstream = subscription;

            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(Object t) {

        long i = emittedCount;
        Identifier w = window;
        // With size 3, items 1 to 3 go into one window, which item 3 completes; item 4 opens the
        // next. The increment records the new window's hold on upstream.
        if (i == 0) {
            getAndIncrement();

            // Each window is handed this subscriber, which implements Runnable.
            w = new Identifier(bufferSize, this);
            window = w;

            downstream.onNext(w);
        }

        i++;

        w.onNext(t);

        if (i == size) {
            emittedCount = 0L;
            window = null;
            w.onComplete();
        } else {
            emittedCount = i;
        }
    }

    @Override
    public void onError(Throwable t) {
        Identifier w = window;
        // A window still open receives the terminal signal before the downstream does, here and in
        // onComplete.
        if (w != null) {
            window = null;
            w.onError(t);
        }
        downstream.onError(t);
    }

    @Override
    public void onComplete() {
        Identifier w = window;
        if (w != null) {
            window = null;
            w.onComplete();
        }
        downstream.onComplete();
    }

    @Override
    public void request(long n) {
        if (SubscriptionHelper.validate(n)) {
            long u = lx1.H(size, n);
            upstream.request(u);
        }
    }

    @Override
    public void cancel() {
        // compareAndSet makes repeated cancels release the outer hold only once.
        if (cancelled.compareAndSet(false, true)) {
            run();
        }
    }

    @Override
    public void run() {
        if (decrementAndGet() == 0) {
            upstream.cancel();
        }
    }
}
