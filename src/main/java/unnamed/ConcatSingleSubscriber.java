package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class ConcatSingleSubscriber extends AtomicInteger implements DownstreamObserver, Subscription2 {
    public final ValueObserver downstream;
    public final DisposableContainer disposables;

    public final AtomicReference current;
    public final AtomicLong requested;

    public final AtomicHolder errors;
    public final Subscribable[] sources;
    public int index;
    public long emitted;

    public ConcatSingleSubscriber(ValueObserver downstream, Subscribable[] sources) {
        this.downstream = downstream;
        this.sources = sources;
        this.requested = new AtomicLong();
        this.disposables = new DisposableContainer(2);
        this.current = new AtomicReference(CompletionSignal.COMPLETE);
        this.errors = new AtomicHolder();
    }

    @Override // unnamed.Subscription2
    public final void request(long n) {
        if (SubscriptionHelper.validate(n)) {
            BackpressureHelper.addRequested(this.requested, n);
            drain();
        }
    }

    @Override // unnamed.Subscription2
    public final void cancel() {
        DisposableContainer disposableContainer = this.disposables;
        DisposableHelper.dispose(disposableContainer);
    }

    public final void drain() {
        if (getAndIncrement() != 0) {
            return;
        }
        ValueObserver downstream = this.downstream;
        AtomicReference current = this.current;
        DisposableContainer set = this.disposables;
        do {
            if (set.isDisposed()) {
                current.lazySet(null);
                return;
            }
            Object o = current.get();
            if (o != null) {
                if (o != CompletionSignal.COMPLETE) {
                    long e = this.emitted;
                    // no demand yet: keep the value until more is requested
                    if (e == this.requested.get()) {
                        continue;
                    }
                    this.emitted = e + 1;
                    current.lazySet(null);
                    downstream.onNext(o);
                } else {
                    current.lazySet(null);
                }
                if (!set.isDisposed()) {
                    int idx = this.index;
                    Subscribable[] srcs = this.sources;
                    if (idx == srcs.length) {
                        AtomicHolder errors = this.errors;
                        if (((Throwable) errors.get()) != null) {
                            PathHelpers.terminate(errors, errors, downstream);
                            return;
                        } else {
                            downstream.onComplete();
                            return;
                        }
                    }
                    this.index = idx + 1;
                    srcs[idx].subscribe(this);
                }
            }
        } while (decrementAndGet() != 0);
    }

    @Override // unnamed.DownstreamObserver
    public final void onSubscribe(Disposable d) {
        DisposableContainer set = this.disposables;
        DisposableHelper.replace(set, d);
    }

    @Override // unnamed.DownstreamObserver
    public final void onSuccess(Object value) {
        this.current.lazySet(value);
        drain();
    }

    @Override // unnamed.DownstreamObserver
    public final void onError(Throwable e) {
        this.current.lazySet(CompletionSignal.COMPLETE);
        AtomicHolder errors = this.errors;
        if (ExceptionHelper.addThrowable(errors, e)) {
            drain();
        } else {
            ErrorReporter.report(e);
        }
    }

    @Override // unnamed.DownstreamObserver
    public final void onComplete() {
        this.current.lazySet(CompletionSignal.COMPLETE);
        drain();
    }
}
