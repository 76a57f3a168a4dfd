/*
 * Sits between an upstream subscription and a downstream ValueObserver and handles each signal in
 * one of two modes fixed by kind. Kind 0 maps each item through the parent Mapper and rejects null
 * results. Any other kind treats the parent as a ParallelTransformFlowable and runs its callback
 * fields before and after passing signals on. The subscriber hands itself downstream as the
 * subscription, so request and cancel pass through it to upstream. The done flag lets at most one
 * terminal signal reach downstream and stops later items. onSubscribe must come first, since
 * request and cancel use the upstream it stores.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;

/**
 * Subscriber that either maps each item ({@code kind == 0}) or runs the callbacks of a
 * {@link ParallelTransformFlowable} around each signal.
 */
public final class ProcessingSubscriber
implements FlowableSubscriber, Subscription2 {
    public final int kind;
    public final ValueObserver downstream;
    public final Object parent;
    public Subscription2 upstream;
    public boolean done;

    public ProcessingSubscriber(ValueObserver valueObserver, Object parent, int kind) {
        this.kind = kind;
        this.downstream = valueObserver;
        this.parent = parent;
    }

    /**
     * Kind 0 only cancels upstream; other kinds first run onAfterTerminateAction.
     */
    @Override
    public final void cancel() {
        switch (this.kind) {
            case 0:
                this.upstream.cancel();
                return;
            default:
                try {
                    ((ParallelTransformFlowable) this.parent).onAfterTerminateAction.run();
                } catch (Throwable e) {
                    Exceptions.rethrowIfFatal(e);
                    // An error that gets past Exceptions.rethrowIfFatal goes to ErrorHooks, so
                    // upstream is still cancelled after a failing callback.
                    ErrorHooks.onError(e);
                }
                this.upstream.cancel();
                return;
        }
    }

    @Override // org.reactivestreams.Subscriber
    public final void onComplete() {
        int kind = this.kind;
        ValueObserver valueObserver = this.downstream;
        switch (kind) {
            case 0:
                // A completion that arrives after the subscriber is done is dropped.
                if (!this.done) {
                    this.done = true;
                    valueObserver.onComplete();
                    return;
                }
                return;
            default:
                ParallelTransformFlowable parallelDoOnEach = (ParallelTransformFlowable) this.parent;
                if (this.done) {
                    return;
                }
                this.done = true;
                try {
                    // onSubscribeAction runs before downstream completes. If it throws, downstream
                    // gets that error instead of the completion, and onRequestAction is skipped.
                    parallelDoOnEach.onSubscribeAction.run();
                } catch (Throwable e) {
                    Exceptions.rethrowIfFatal(e);
                    valueObserver.onError(e);
                    return;
                }
                valueObserver.onComplete();
                // onRequestAction runs after downstream has completed, so its failure can only go
                // to ErrorHooks.
                try {
                    parallelDoOnEach.onRequestAction.run();
                    return;
                } catch (Throwable e) {
                    Exceptions.rethrowIfFatal(e);
                    ErrorHooks.onError(e);
                    return;
                }
        }
    }

    @Override // org.reactivestreams.Subscriber
    public final void onError(Throwable error) {
        int kind = this.kind;
        ValueObserver valueObserver = this.downstream;
        switch (kind) {
            case 0:
                // An error that arrives after termination cannot go downstream, so it is sent to
                // ErrorHooks.
                if (this.done) {
                    ErrorHooks.onError(error);
                    return;
                } else {
                    this.done = true;
                    valueObserver.onError(error);
                    return;
                }
            default:
                ParallelTransformFlowable parallelDoOnEach = (ParallelTransformFlowable) this.parent;
                if (this.done) {
                    ErrorHooks.onError(error);
                    return;
                }
                this.done = true;
                try {
                    // onCompleteAction receives the error; if it also throws, downstream gets a
                    // CompositeError holding both the original error and the callback's.
                    parallelDoOnEach.onCompleteAction.accept(error);
                } catch (Throwable callbackError) {
                    Exceptions.rethrowIfFatal(callbackError);
                    error = new CompositeError(error, callbackError);
                }
                valueObserver.onError(error);
                // As on completion, onRequestAction runs after downstream has been told, and its
                // failure goes to ErrorHooks.
                try {
                    parallelDoOnEach.onRequestAction.run();
                    return;
                } catch (Throwable afterError) {
                    Exceptions.rethrowIfFatal(afterError);
                    ErrorHooks.onError(afterError);
                    return;
                }
        }
    }

    @Override // org.reactivestreams.Subscriber
    public final void onNext(Object value) {
        int kind = this.kind;
        ValueObserver subscriber = this.downstream;
        Object parent = this.parent;
        switch (kind) {
            case 0:
                // Items that arrive after termination are dropped without a signal.
                if (this.done) {
                    return;
                }
                Object mapped;
                try {
                    mapped = ((Mapper) parent).apply(value);
                    // A null result from the mapper counts as a failure and is handled like a
                    // thrown error.
                    ComposeUtils.requireNonNull(mapped, "The mapper returned a null value");
                } catch (Throwable e) {
                    Exceptions.rethrowIfFatal(e);
                    // Upstream is cancelled before the error is signalled, and onError marks the
                    // subscriber done, so no later item reaches downstream.
                    cancel();
                    onError(e);
                    return;
                }
                subscriber.onNext(mapped);
                return;
            default:
                ParallelTransformFlowable parallelDoOnEach = (ParallelTransformFlowable) parent;
                if (this.done) {
                    return;
                }
                try {
                    // onNextAction sees each item before downstream does; if it throws, the item
                    // is not delivered and the error goes through onError.
                    parallelDoOnEach.onNextAction.accept(value);
                } catch (Throwable e) {
                    Exceptions.rethrowIfFatal(e);
                    onError(e);
                    return;
                }
                subscriber.onNext(value);
                try {
                    // onErrorAction then receives the same item after delivery, and its failure
                    // also goes through onError, which marks the subscriber done.
                    parallelDoOnEach.onErrorAction.accept(value);
                    return;
                } catch (Throwable e) {
                    Exceptions.rethrowIfFatal(e);
                    onError(e);
                    return;
                }
        }
    }

    @Override // io.reactivex.FlowableSubscriber, org.reactivestreams.Subscriber
    public final void onSubscribe(Subscription2 subscription) {
        int kind = this.kind;
        ValueObserver valueObserver = this.downstream;
        switch (kind) {
            case 0:
                // The subscription is stored only when SubscriptionHelper.validate accepts it
                // against the current upstream.
                if (SubscriptionHelper.validate(this.upstream, subscription)) {
                    this.upstream = subscription;
                    valueObserver.onSubscribe(this);
                    return;
                }
                return;
            default:
                ParallelTransformFlowable parallelDoOnEach = (ParallelTransformFlowable) this.parent;
                if (SubscriptionHelper.validate(this.upstream, subscription)) {
                    this.upstream = subscription;
                    try {
                        // onAfterNextAction receives the subscription before downstream learns of
                        // it.
                        parallelDoOnEach.onAfterNextAction.accept(subscription);
                    } catch (Throwable e) {
                        Exceptions.rethrowIfFatal(e);
                        subscription.cancel();
                        // Downstream still gets an onSubscribe, with EmptyDisposable.INSTANCE,
                        // before the error, because Reactive Streams requires a subscription
                        // before any other signal.
                        valueObserver.onSubscribe(EmptyDisposable.INSTANCE);
                        onError(e);
                        return;
                    }
                    valueObserver.onSubscribe(this);
                    return;
                }
                return;
        }
    }

    @Override
    public final void request(long count) {
        switch (this.kind) {
            case 0:
                // Kind 0 passes the request count to upstream unchanged.
                this.upstream.request(count);
                return;
            default:
                try {
                    ((ParallelTransformFlowable) this.parent).scheduler.getClass();
                } catch (Throwable e) {
                    Exceptions.rethrowIfFatal(e);
                    ErrorHooks.onError(e);
                }
                this.upstream.request(count);
                return;
        }
    }
}
