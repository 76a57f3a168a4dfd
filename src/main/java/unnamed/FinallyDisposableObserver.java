/*
 * Relays signals between an upstream source and a single downstream and runs an Action once, when
 * the stream ends or is disposed. For most signals, kind chooses the downstream type: 0 for
 * Observer, 1 for DownstreamObserver, any other value for ResultCallback3. The AtomicInteger value
 * is the once-only guard. onSubscribe must come first, since it stores upstream and hands this
 * object downstream. The action runs after a terminal signal is forwarded, or after dispose.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

// Runs the finally action at most once; kind selects the downstream observer type.
public final class FinallyDisposableObserver extends AtomicInteger implements Observer, Disposable, DownstreamObserver, ResultCallback3 {
    /**
     * Set by onSubscribe. dispose and isDisposed dereference it, so they need onSubscribe to have
     * run first.
     */
    public Disposable upstream;
    public final int kind;
    public final Object downstream;
    public final Action onFinally;

    public FinallyDisposableObserver(Object obj, Action action, int i) {
        this.kind = i;
        this.downstream = obj;
        this.onFinally = action;
    }

    public final void runFinallyOnce() {
        switch (this.kind) {
            case 0:
                // The swap from 0 to 1 lets only the first caller run the action, even when
                // dispose races a terminal signal on another thread.
                if (compareAndSet(0, 1)) {
                    try {
                        this.onFinally.run();
                        return;
                    } catch (Throwable th) {
                        // Fatal errors are rethrown. Other errors go to the global handler and are
                        // not passed downstream.
                        Exceptions.throwIfFatal(th);
                        GlobalErrorHandler.handle(th);
                        return;
                    }
                }
                return;
            case 1:
                if (compareAndSet(0, 1)) {
                    try {
                        this.onFinally.run();
                        return;
                    } catch (Throwable th2) {
                        Exceptions.throwIfFatal(th2);
                        GlobalErrorHandler.handle(th2);
                        return;
                    }
                }
                return;
            default:
                if (compareAndSet(0, 1)) {
                    try {
                        this.onFinally.run();
                        return;
                    } catch (Throwable th3) {
                        Exceptions.throwIfFatal(th3);
                        GlobalErrorHandler.handle(th3);
                        return;
                    }
                }
                return;
        }
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                // Upstream is cancelled before the action runs.
                this.upstream.dispose();
                runFinallyOnce();
                break;
            case 1:
                this.upstream.dispose();
                runFinallyOnce();
                break;
            default:
                this.upstream.dispose();
                runFinallyOnce();
                break;
        }
    }

    @Override
    public final boolean isDisposed() {
        switch (this.kind) {
            case 0:
                return this.upstream.isDisposed();
            case 1:
                return this.upstream.isDisposed();
            default:
                return this.upstream.isDisposed();
        }
    }

    @Override
    public void onComplete() {
        switch (this.kind) {
            case 0:
                ((Observer) this.downstream).onComplete();
                // The action runs only after downstream has seen the completion.
                runFinallyOnce();
                break;
            // Any kind other than 0, including 2, forwards completion to a DownstreamObserver
            // here.
            default:
                ((DownstreamObserver) this.downstream).onComplete();
                runFinallyOnce();
                break;
        }
    }

    @Override
    public final void onError(Throwable th) {
        switch (this.kind) {
            case 0:
                ((Observer) this.downstream).onError(th);
                runFinallyOnce();
                break;
            case 1:
                ((DownstreamObserver) this.downstream).onError(th);
                runFinallyOnce();
                break;
            default:
                ((ResultCallback3) this.downstream).onError(th);
                runFinallyOnce();
                break;
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        switch (this.kind) {
            case 0:
                // When validate passes, the disposable is stored and this object, not upstream, is
                // handed downstream. A downstream dispose therefore also triggers the action.
                if (DisposableHelper.validate(this.upstream, disposable)) {
                    this.upstream = disposable;
                    ((Observer) this.downstream).onSubscribe(this);
                }
                break;
            case 1:
                if (DisposableHelper.validate(this.upstream, disposable)) {
                    this.upstream = disposable;
                    ((DownstreamObserver) this.downstream).onSubscribe(this);
                }
                break;
            default:
                if (DisposableHelper.validate(this.upstream, disposable)) {
                    this.upstream = disposable;
                    ((ResultCallback3) this.downstream).onSubscribe(this);
                }
                break;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        switch (this.kind) {
            case 1:
                ((DownstreamObserver) this.downstream).onSuccess(obj);
                runFinallyOnce();
                break;
            // Kind 0 also lands here and casts downstream to ResultCallback3.
            default:
                ((ResultCallback3) this.downstream).onSuccess(obj);
                runFinallyOnce();
                break;
        }
    }
}
