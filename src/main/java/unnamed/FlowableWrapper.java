/*
 * Wraps an ObservableSource. Each subscription wraps the observer in a SwitchingSubscriber3 of
 * mode 1 and subscribes it to the source, and each getProvider call returns a new
 * FlowableProjection of mode 4 over the same source.
 */
package unnamed;

public final class FlowableWrapper extends AbstractFlowable implements ProviderHolder {
    public final ObservableSource source;

    @Override
    public final ObservableSource getProvider() {
        return new FlowableProjection(this.source, 4);
    }

    @Override
    public final void subscribeActual(Observer observer) {
        SwitchingSubscriber3 switchingSubscriber = new SwitchingSubscriber3(observer, 1);
        this.source.subscribe(switchingSubscriber);
    }

    public FlowableWrapper(ObservableSource observableSource) {
        this.source = observableSource;
    }
}
