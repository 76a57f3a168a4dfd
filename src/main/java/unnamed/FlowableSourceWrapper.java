/*
 * Wraps an upstream ReactiveSource with one of two behaviours chosen by kind. Kind 0 treats arg as
 * a value handed to ElementSource and ElementObserver; any other kind treats arg as a Callable
 * that supplies a Collection, building a CollectionSource as provider or, on subscription, a
 * ResultSubscriber around a freshly supplied collection.
 */
package unnamed;

import java.util.Collection;
import java.util.concurrent.Callable;

public final class FlowableSourceWrapper extends Observable2 implements SourceConvertible
{
    public final Object arg;
    public final ReactiveSource source;
    public final int kind;

    public FlowableSourceWrapper(final ReactiveSource source, final Object arg,
final int kind) {
        super();
        this.kind = kind;
        this.source = source;
        this.arg = arg;
    }

    @Override
    public final ReactiveSource getProvider() {
        switch (this.kind) {
            case 0: {
                final ReactiveSource it = new ElementSource(
                        this.source,
                        this.arg,
                        true,
                        1);
                return it;
            }
            default: {
                final ReactiveSource it2 = new CollectionSource(this.source, (Callable)this.arg, 3);
                return it2;
            }
        }
    }

    @Override
    public final void subscribeActual(final ResultCallback3 observer) {
        switch (this.kind) {
            case 0: {
                final ReactiveSource older = this.source;
                final ElementObserver elementObserver = new ElementObserver(observer, this.arg);
                older.subscribe(elementObserver);
                break;
            }
            default: {
                Collection collection;
                final ReactiveSource observableSource = this.source;
                try {
                    // The supplier runs once per subscription, so each subscriber gets its own
                    // collection; a failure from it or from the null check below is caught.
                    final Object s = ((Callable)this.arg).call();
                    ComposeUtils.requireNonNull(s, "The collectionSupplier returned a null collection. Null values are generally not allowed in 2.x operators and sources.");
                    collection = (Collection) s;
                }
                catch (Throwable t) {
                    // Fatal throwables are handed to FatalErrors.throwIfFatal first; the rest go
                    // to the observer through Signals.error, and upstream is not subscribed.
                    FatalErrors.throwIfFatal(t);
                    Signals.error(t, observer);
                    return;
                }
                observableSource.subscribe(new ResultSubscriber(observer, collection));
            }
        }
    }
}
