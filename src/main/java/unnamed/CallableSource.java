package unnamed;

import java.util.concurrent.Callable;

public final class CallableSource extends ObservableSource {
    public final int mode;
    public final Callable callable;

    public CallableSource(Callable callable, int i) {
        super();
        this.mode = i;
        this.callable = callable;
    }

    @Override
    public final void subscribeActual(Subscriber2 observer) {
        Throwable empty;
        switch (mode) {
            case 0:
                SubscriberSource source;
                try {
                    Object call = callable.call();
                    ComposeUtils.requireNonNull(call,
                            "The publisher supplied is null");
                    source = (SubscriberSource) call;
                } catch (Throwable th) {
                    Exceptions.throwIfFatal(th);
                    EmptyDisposable.error(th, observer);
                    return;
                }
                source.subscribe(observer);
                return;
            default:
                try {
                    Object call = callable.call();
                    ComposeUtils.requireNonNull(call,
                            "Callable returned null throwable. Null values are generally not allowed in 2.x operators and sources.");
                    empty = (Throwable) call;
                } catch (Throwable th) {
                    empty = th;
                    Exceptions.throwIfFatal(th);
                }
                EmptyDisposable.error(empty, observer);
                return;
        }
    }
}
