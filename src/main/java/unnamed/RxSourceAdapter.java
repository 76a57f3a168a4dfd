/*
 * Turns an Action, Callable or Runnable, chosen by variant, into both a Callable and a source that
 * runs the delegate when subscribed. Each subscribe hands the observer a fresh disposable
 * container first and runs the delegate only if the observer has not disposed it. Then at most one
 * terminal event is signalled. Errors reach the observer unless it disposed during the run, in
 * which case they go to RxPlugins.onError.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class RxSourceAdapter extends BaseObservable implements Callable {

    public final Object delegate;
    // 0: Action, 1: Callable, otherwise Runnable
    public final int variant;

    @Override
    public final Object call() throws Exception {
        Object obj = this.delegate;
        int i = this.variant;
        // call runs the delegate directly; only the Callable variant returns a value, and the
        // others return null.
        if (i == 0) {
            ((Action) obj).run();
            return null;
        } else if (i == 1) {
            return ((Callable) obj).call();
        } else {
            ((Runnable) obj).run();
            return null;
        }
    }

    @Override
    public final void subscribeActual(DownstreamObserver observer) {
        Object delegate = this.delegate;
        int variant = this.variant;
        if (variant == 0) {
            DisposableSource source = RxPlugins.emptySource;
            DisposableContainer d = new DisposableContainer(source);
            observer.onSubscribe(d);
            // Nothing runs if the observer disposed inside onSubscribe.
            if (!d.isDisposed()) {
                try {
                    ((Action) delegate).run();
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    if (!d.isDisposed()) {
                        observer.onError(e);
                    } else {
                        RxPlugins.onError(e);
                    }

                    // Returning here keeps onComplete from following onError.
                    return;
                }

                if (!d.isDisposed()) {
                    observer.onComplete();
                }
            }
        } else if (variant == 1) {
            DisposableSource source = RxPlugins.emptySource;
            final DisposableContainer d = new DisposableContainer(source);


            observer.onSubscribe(d);
            if (!d.isDisposed()) {

                Object o;
                try {
                    o = ((Callable) delegate).call();
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    if (!d.isDisposed()) {
                        observer.onError(e);
                    } else {
                        RxPlugins.onError(e);
                    }

                    return;
                }

                if (!d.isDisposed()) {
                    // A null result completes without a value; a non-null one goes to onSuccess.
                    if (o == null) {
                        observer.onComplete();
                    } else {
                        observer.onSuccess(o);
                    }

                }
            }
        } else {
            // Same flow as variant 0, used for any variant other than 0 or 1.
            DisposableSource source = RxPlugins.emptySource;
            DisposableContainer d = new DisposableContainer(source);
            observer.onSubscribe(d);
            if (!d.isDisposed()) {
                try {
                    ((Runnable) delegate).run();
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    if (!d.isDisposed()) {
                        observer.onError(e);
                    } else {
                        RxPlugins.onError(e);
                    }

                    return;
                }

                if (!d.isDisposed()) {
                    observer.onComplete();
                }

            }
        }
    }

    public RxSourceAdapter(Object delegate, int variant) {
        this.variant = variant;
        this.delegate = delegate;
    }
}
