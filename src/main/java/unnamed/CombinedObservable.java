/*
 * Wraps each incoming observer and subscribes that wrapper to the source, so one source can serve
 * many subscribers. The reducer, accumulator and the four actions are not used here; they stay
 * reachable through the CombinedObservable passed to each wrapper.
 */
package unnamed;

public final class CombinedObservable extends AbstractFlowable {
    public final AbstractFlowable source;
    public final ValueConsumer reducer;
    public final ValueConsumer accumulator;
    public final Action initialSupplier;
    public final Action resourceSupplier;
    public final Action onAccept;
    public final Action onAdd;

    public CombinedObservable(AbstractFlowable source, ValueConsumer reducer, ValueConsumer accumulator, Action initialSupplier, Action resourceSupplier, Action onAccept, Action onAdd) {
        this.source = source;
        this.reducer = reducer;
        this.accumulator = accumulator;
        this.initialSupplier = initialSupplier;
        this.resourceSupplier = resourceSupplier;
        this.onAccept = onAccept;
        this.onAdd = onAdd;
    }

    /**
     * Builds a new wrapper per subscription, so no state is shared between subscribers. The
     * wrapper gets both this instance and the downstream observer before the source is subscribed.
     */
    public final void subscribeActual(Observer observer) {
        ObserverWrapper collectSubscriber = new ObserverWrapper(this, observer);
        this.source.subscribe(collectSubscriber);
    }
}
