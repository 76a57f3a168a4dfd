/*
 * Calls the callable once per subscription and hands its result, together with the scheduler and
 * consumer, to a StateSubscription passed to the observer. An exception from the callable goes to
 * the observer as an error instead.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class SingleFromCallable extends ObservableSource {
    public final Scheduler actionOnSuccess;
    public final Callable callable;
    public final Consumer3 options;

    public SingleFromCallable(Callable callable, Scheduler scheduler, Consumer3 consumer3) {
        this.callable = callable;
        this.actionOnSuccess = scheduler;
        this.options = consumer3;
    }

    @Override
    public final void subscribeActual(ValueObserver valueObserver) {
        Object state;
        try {
            state = this.callable.call();
        } catch (Throwable th) {
            // Fatal throwables are rethrown instead of being delivered to the observer.
            Exceptions.rethrowIfFatal(th);
            EmptySubscriptionHelper.error(th, valueObserver);
            return;
        }
        valueObserver.onSubscribe(new StateSubscription(valueObserver, this.actionOnSuccess, this.options, state));
    }
}
