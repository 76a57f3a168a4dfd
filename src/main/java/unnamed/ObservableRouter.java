/*
 * Observable whose subscription forwards to source, wrapped in an observer chosen by variant;
 * consumer is used only by variant 1.
 */
package unnamed;

public final class ObservableRouter extends Observable2 {
    public final int variant;
    public final Observable2 source;
    public final Consumer3 consumer;

    public ObservableRouter(Observable2 source, Consumer3 consumer, int variant) {
        this.variant = variant;
        this.source = source;
        this.consumer = consumer;
    }

    @Override
    public final void subscribeActual(ResultCallback3 observer) {
        int variant = this.variant;
        Subscribable2 source = this.source;
        // Variant 0 and any value other than 1 both use LazyValueHolder, differing only in the
        // first argument (12 or 14); each wraps this router and the downstream observer.
        switch (variant) {
            case 0:
                source.subscribe(new LazyValueHolder(12, this, false, observer));
                break;
            case 1:
                source.subscribe(new ImageReaderWrapper(observer, this.consumer));
                break;
            default:
                source.subscribe(new LazyValueHolder(14, this, false, observer));
                break;
        }
    }
}
