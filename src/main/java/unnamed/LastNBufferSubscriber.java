/*
 * Relays a stream while holding back its last bufferSize items in its own deque, so an item
 * reaches downstream only once bufferSize newer items have arrived. On completion the held items
 * are dropped without being emitted. Cancel and request pass straight to upstream.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;

import java.util.ArrayDeque;

public final class LastNBufferSubscriber extends ArrayDeque implements FlowableSubscriber, StreamSubscription {
    public StreamSubscription upstream;
    public final StreamSubscriber downstream;
    public final int bufferSize;

    public LastNBufferSubscriber(StreamSubscriber subscriber, int bufferSize) {
        super(bufferSize);
        this.downstream = subscriber;
        this.bufferSize = bufferSize;
    }

    @Override
    public final void cancel() {
        this.upstream.cancel();
    }

    @Override
    public final void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable error) {
        this.downstream.onError(error);
    }

    @Override
    public final void onNext(Object item) {
        // With bufferSize 2 and items a, b, c: a and b are stored, and each asks upstream for one
        // replacement because downstream received nothing; c then pushes a out to downstream.
        if (this.bufferSize == size()) {
            this.downstream.onNext(poll());
        } else {
            this.upstream.request(1L);
        }
        offer(item);
    }

    @Override
    public final void onSubscribe(StreamSubscription subscription) {
        if (SubscriptionChecks.validate(this.upstream, subscription)) {
            this.upstream = subscription;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void request(long count) {
        this.upstream.request(count);
    }
}
