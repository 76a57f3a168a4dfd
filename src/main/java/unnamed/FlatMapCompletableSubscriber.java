package unnamed;

import io.reactivex.FlowableSubscriber;

public final class FlatMapCompletableSubscriber extends IntQueueSubscriptionBase implements FlowableSubscriber {
    public volatile boolean cancelled;
    public final ValueObserver downstream;
    public final Mapper mapper;
    public final boolean delayErrors;
    public final AtomicHolder errors;
    public final DisposableSet set;
    public final int maxConcurrency;
    public Subscription2 upstream;

    public FlatMapCompletableSubscriber(int prefetch, Mapper mapper, ValueObserver downstream, boolean delayErrors) {
        this.downstream = downstream;
        this.mapper = mapper;
        this.delayErrors = delayErrors;
        this.errors = new AtomicHolder();
        this.set = new DisposableSet(0);
        this.maxConcurrency = prefetch;
        lazySet(1);
    }

    @Override
    public final void onComplete() {
        if (decrementAndGet() == 0) {
            AtomicHolder atomicHolder = this.errors;
            atomicHolder.getClass();
            Throwable th = ExceptionHelper.terminate(atomicHolder);
            ValueObserver observer = this.downstream;
            if (th != null) {
                observer.onError(th);
                return;
            } else {
                observer.onComplete();
                return;
            }
        }
        if (this.maxConcurrency != Integer.MAX_VALUE) {
            this.upstream.request(1L);
        }
    }

    @Override
    public final void onError(Throwable th) {
        AtomicHolder atomicHolder = this.errors;
        atomicHolder.getClass();
        if (ExceptionHelper.addThrowable(atomicHolder, th)) {
            boolean z = this.delayErrors;
            ValueObserver fragmentErrorConsole = this.downstream;
            if (z) {
                if (decrementAndGet() == 0) {
                    atomicHolder.getClass();
                    fragmentErrorConsole.onError(ExceptionHelper.terminate(atomicHolder));
                    return;
                } else if (this.maxConcurrency != Integer.MAX_VALUE) {
                    this.upstream.request(1L);
                    return;
                } else {
                    return;
                }
            }
            cancel();
            if (getAndSet(0) > 0) {
                atomicHolder.getClass();
                fragmentErrorConsole.onError(ExceptionHelper.terminate(atomicHolder));
                return;
            }
            return;
        }
        ErrorPlugins.onError(th);
    }

    @Override
    public final void onNext(Object obj) {
        Publisher publisher;
        try {
            Object apply = this.mapper.apply(obj);
            ComposeUtils.requireNonNull(apply, "The mapper returned a null CompletableSource");
            publisher = (Publisher) apply;
        } catch (Throwable th) {
            Exceptions.throwIfFatal(th);
            this.upstream.cancel();
            onError(th);
            return;
        }
        getAndIncrement();
        InnerObserver tc2Var = new InnerObserver(this, 1);
        if (this.cancelled || !this.set.add(tc2Var)) {
            return;
        }
        publisher.subscribe(tc2Var);
    }

    @Override
    public final void onSubscribe(Subscription2 subscription) {
        if (!SubscriptionHelper.validate(this.upstream, subscription)) {
            return;
        }
        this.upstream = subscription;
        this.downstream.onSubscribe(this);
        int i = this.maxConcurrency;
        if (i == Integer.MAX_VALUE) {
            subscription.request(Long.MAX_VALUE);
        } else {
            subscription.request(i);
        }
    }

    @Override
    public final void cancel() {
        this.cancelled = true;
        this.upstream.cancel();
        this.set.dispose();
    }

    @Override
    public final void clear() {
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final Object poll() {
        return null;
    }

    @Override
    public final void request(long j) {
    }

    // Only asynchronous fusion is offered; no items are ever queued here.
    @Override
    public final int requestFusion(int mode) {
        return 2;
    }
}
