package unnamed;

import io.reactivex.FlowableSubscriber;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicReference;

public final class QueueSubscriber extends AtomicReference implements FlowableSubscriber,
        Subscription2 {
    public static final Object DONE_MARKER = new Object();
    public final LinkedBlockingQueue queue;

    public QueueSubscriber(LinkedBlockingQueue linkedBlockingQueue) {
        this.queue = linkedBlockingQueue;
    }

    @Override
    public final void cancel() {
        if (SubscriptionHelper.cancel(this)) {
            this.queue.offer(DONE_MARKER);
        }
    }

    @Override
    public final void onComplete() {
        this.queue.offer(CompletionSignal.complete());
    }

    @Override
    public final void onError(Throwable th) {
        this.queue.offer(CompletionSignal.error(th));
    }

    @Override
    public final void onNext(Object obj) {
        this.queue.offer(CompletionSignal.next(obj));
    }

    @Override
    public final void onSubscribe(Subscription2 subscription) {
        if (SubscriptionHelper.setOnce(this, subscription)) {
            this.queue.offer(CompletionSignal.subscription(this));
        }
    }

    @Override
    public final void request(long j) {
        ((Subscription2) get()).request(j);
    }
}
