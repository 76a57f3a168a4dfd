/*
 * Subscribes an observer in one of two ways picked by kind. Kind 0 flattens: each source value is
 * mapped to an Iterable whose elements go downstream, with a shortcut when the source is a
 * Callable yielding at most one value. Any other kind multicasts: a PublishMulticaster built with
 * prefetch is passed to the mapper, the observer subscribes to the publisher the mapper returns,
 * and only then is the source connected to the multicaster.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.Callable;

public final class FlatMapIterableObservable extends UpstreamFlowable {

    public final int kind;
    public final Mapper mapper;
    public final int prefetch;

    public FlatMapIterableObservable(SourceFlowable source, Mapper mapper, int prefetch, int kind) {
        super(source);
        this.kind = kind;
        this.mapper = mapper;
        this.prefetch = prefetch;
    }

    @Override
    public final void subscribeActual(final ValueObserver observer) {
        int kind = this.kind;
        Mapper mapper = this.mapper;
        int prefetch = this.prefetch;
        switch (kind) {
            case 0: {
                SourceFlowable sVar = this.source;
                if (sVar instanceof Callable) {
                    emptySource: {
                        Iterator it;
                        try {
                            Object call = ((Callable) sVar).call();
                            // A null from call means an empty source, so the observer is only
                            // completed.
                            if (call == null) {
                                break emptySource;
                            }
                            it = ((Iterable) mapper.apply(call)).iterator();
                        } catch (Throwable th) {
                            // Failures from call, the mapper or iterator() reach the observer as
                            // an error, and nothing else is subscribed.
                            Exceptions.handleFatal(th);
                            EmptyDisposable.error(th, observer);
                            return;
                        }
                        IterableSubscription.subscribeIterator(observer, it);
                        return;
                    }
                    EmptyDisposable.complete(observer);
                } else {
                    // Non-callable sources go through FlattenIterableSubscriber, which receives
                    // the prefetch amount.
                    sVar.subscribe(new FlattenIterableSubscriber(observer, mapper, prefetch));
                }
                return;
            }
            default: {
                PublishMulticaster multicaster = new PublishMulticaster(prefetch);
                ValueObserver2 publisher;
                try {
                    Object apply = mapper.apply(multicaster);
                    // A null publisher from the mapper is thrown as an error with this message and
                    // delivered through the catch below.
                    ComposeUtils.requireNonNullWithMessage(apply, "selector returned a null Publisher");
                    publisher = (ValueObserver2) apply;
                } catch (Throwable th) {
                    Exceptions.handleFatal(th);
                    EmptyDisposable.error(th, observer);
                    return;
                }
                publisher.subscribe(new DisposeOnTerminateSubscriber(observer, multicaster));
                // The source is connected last, after the downstream subscriber is already
                // attached to the selector's publisher.
                this.source.subscribe(multicaster);
                return;
            }
        }
    }
}
