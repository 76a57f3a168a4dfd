/*
 * Wraps a Callable as a single-value source. Each subscription hands the subscriber an emitter
 * first, then runs the callable once and either emits its result or reports the failure. call()
 * returns the same value synchronously and rejects null.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CallableObservable extends ObservableSource implements Callable {
    public final Callable callable;

    public CallableObservable(Callable callable) {
        this.callable = callable;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        Object result = this.callable.call();
        ComposeUpdateFlags.requireNonNull(result, "The callable returned a null value");
        return result;
    }

    @Override
    public final void subscribeActual(Subscriber subscriber) {
        CallableEmitter callableEmitter = new CallableEmitter(subscriber);
        subscriber.onSubscribe(callableEmitter);
        Object result;
        try {
            result = this.callable.call();
            ComposeUpdateFlags.requireNonNull(result, "The callable returned a null value");
        } catch (Throwable e) {
            // Errors that throwIfFatal does not rethrow, including the null-result check, go to
            // onError, and the method returns before anything is emitted.
            Exceptions.throwIfFatal(e);
            subscriber.onError(e);
            return;
        }
        callableEmitter.emit(result);
    }
}
