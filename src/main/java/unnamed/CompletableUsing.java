package unnamed;

import java.util.concurrent.Callable;

public final class CompletableUsing extends AbstractFlowable {
    public final Mapper completableMapper;
    public final Callable resourceSupplier;
    public final Consumer3 resourceDisposer;
    public final boolean eager;

    public CompletableUsing(Callable callable, Mapper mapper, Consumer3 consumer3, boolean z) {
        this.resourceSupplier = callable;
        this.completableMapper = mapper;
        this.resourceDisposer = consumer3;
        this.eager = z;
    }

    public final void subscribeActual(CompletableCallback observer) {
        boolean z = this.eager;
        Consumer3 consumer3 = this.resourceDisposer;
        Object call;
        try {
            call = this.resourceSupplier.call();
        } catch (Throwable th) {
            Exceptions.throwIfFatal(th);
            EmptySubscription.error(th, observer);
            return;
        }
        Publisher publisher;
        try {
            Object source = this.completableMapper.apply(call);
            ComposeUtils.requireNonNull(source, "The completableFunction returned a null CompletableSource");
            publisher = (Publisher) source;
        } catch (Throwable th) {
            Exceptions.throwIfFatal(th);
            if (z) {
                try {
                    consumer3.accept(call);
                } catch (Throwable th2) {
                    Exceptions.throwIfFatal(th2);
                    EmptySubscription.error(new CompositeError(th, th2), observer);
                    return;
                }
            }
            EmptySubscription.error(th, observer);
            if (!z) {
                try {
                    consumer3.accept(call);
                } catch (Throwable th3) {
                    Exceptions.throwIfFatal(th3);
                    ErrorHooks.onError(th3);
                }
            }
            return;
        }
        publisher.subscribe(new UsingCompletableCallback(observer, call, consumer3, z, 0));
    }
}
