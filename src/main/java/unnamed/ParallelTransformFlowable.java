/*
 * ParallelFlowable stage that keeps a source plus callback and scheduler fields. On subscribe it
 * wraps each downstream rail subscriber in a ProcessingSubscriber that is handed this instance,
 * then subscribes those wrappers to the source.
 */
package unnamed;

import io.reactivex.parallel.ParallelFlowable;

public final class ParallelTransformFlowable extends ParallelFlowable {
    public final ParallelFlowable source;
    public final Consumer3 onNextAction;
    public final Consumer3 onErrorAction;
    public final Consumer3 onCompleteAction;
    public final y5 onSubscribeAction;
    public final y5 onRequestAction;
    public final Consumer3 onAfterNextAction;
    public final ro7 scheduler;
    public final y5 onAfterTerminateAction;

    public ParallelTransformFlowable(ParallelFlowable source, Consumer3 onNextAction, Consumer3 onErrorAction, Consumer3 onCompleteAction, y5 onSubscribeAction, y5 onRequestAction, Consumer3 onAfterNextAction, ro7 scheduler, y5 onAfterTerminateAction) {
        this.source = source;
        this.onNextAction = onNextAction;
        this.onErrorAction = onErrorAction;
        this.onCompleteAction = onCompleteAction;
        this.onSubscribeAction = onSubscribeAction;
        this.onRequestAction = onRequestAction;
        this.onAfterNextAction = onAfterNextAction;
        this.scheduler = scheduler;
        this.onAfterTerminateAction = onAfterTerminateAction;
    }

    @Override // io.reactivex.parallel.ParallelFlowable
    public final int parallelism() {
        // The stage adds no rails, so its rail count is whatever the source reports.
        return this.source.parallelism();
    }

    @Override // io.reactivex.parallel.ParallelFlowable
    public final void subscribe(ValueObserver[] subscribers) {
        // validate fails when the array length differs from parallelism(); RxJava's check then
        // signals an error to each subscriber, and nothing is subscribed upstream.
        if (!validate(subscribers)) {
            return;
        }
        int length = subscribers.length;
        ValueObserver[] wrappedSubscribers = new ValueObserver[length];
        for (int i = 0; i < length; i++) {
            // Wrapper i stays at index i, keeping each downstream rail paired with the same source
            // rail.
            wrappedSubscribers[i] = new ProcessingSubscriber(subscribers[i], this, 1);
        }
        this.source.subscribe(wrappedSubscribers);
    }
}
