/*
 * For each subscriber the steps run in order: obtain the resource, map it to a source, then
 * subscribe with a wrapper that owns the resource. A failure at either earlier step ends the
 * subscription with an error before any source is subscribed.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 * Creates a resource per subscriber, subscribes to the source mapped from it and hands the
 * resource to the disposer when it is no longer needed.
 */
public final class ResourceBoundFlowable extends ObservableSource {

    // the resource supplier
    public final Callable resourceSupplier;

    public final Mapper sourceMapper;

    public final Consumer3 disposer;

    public final boolean eager;

    public ResourceBoundFlowable(Callable resourceSupplier, Mapper sourceMapper, Consumer3 disposer, boolean eager) {
        this.resourceSupplier = resourceSupplier;
        this.sourceMapper = sourceMapper;
        this.disposer = disposer;
        this.eager = eager;
    }

    @Override
    public final void subscribeActual(ValueObserver s) {
        Consumer3 consumer = disposer;

        Object resource;

        try {
            // If the supplier throws there is no resource yet, so the disposer is not called and
            // only the error reaches the subscriber.
            resource = resourceSupplier.call();
        } catch (Throwable ex) {
            Exceptions.report(ex);
            EmptyDisposable.error(ex, s);
            return;
        }

        SubscriberSource publisher;

        try {
            Object p = sourceMapper.apply(resource);
            ComposeUtils.requireNonNull(p, "The sourceSupplier returned a null Publisher");
            publisher = (SubscriberSource) p;
        } catch (Throwable ex) {
            Exceptions.report(ex);
            try {
                // The mapper failed or returned null, so the resource is handed back to the
                // disposer here; if that also throws, both errors reach the subscriber together in
                // a CompositeException.
                consumer.accept(resource);
            } catch (Throwable exc) {
                Exceptions.report(exc);
                CompositeException ce = new CompositeException(ex, exc);
                EmptyDisposable.error(ce, s);
                return;
            }

            EmptyDisposable.error(ex, s);
            return;
        }

        publisher.subscribe(new OnceConsumerSubscriber(s, resource, consumer, eager));
    }
}
