package unnamed;

import java.util.concurrent.Callable;

public final class CallableObservable2 extends ObservableBase {
    public final int kind;
    public final Callable callable;

    public CallableObservable2(Callable callable, int i) {
        this.kind = i;
        this.callable = callable;
    }

    @Override
    public final void subscribeActual(ObservableObserver observer) {
        switch (this.kind) {
            case 0:
                Publisher2 source;
                try {
                    Object result = this.callable.call();
                    ComposeUtils.requireNonNull(result, "null ObservableSource supplied");
                    source = (Publisher2) result;
                } catch (Throwable th) {
                    Exceptions.throwIfFatal(th);
                    Signals.error(th, observer);
                    break;
                }
                source.subscribe(observer);
                break;
            default:
                Throwable failure;
                try {
                    Object supplied = this.callable.call();
                    ComposeUtils.requireNonNull(supplied, "Callable returned null throwable. Null values are generally not allowed in 2.x operators and sources.");
                    failure = (Throwable) supplied;
                } catch (Throwable thrown) {
                    failure = thrown;
                    Exceptions.throwIfFatal(failure);
                }
                Signals.error(failure, observer);
                break;
        }
    }
}
