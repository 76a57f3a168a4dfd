/*
 * Observable operator that wraps the downstream observer in a serializing wrapper and subscribes
 * the upstream source with one of two subscriber types, chosen by useFirstVariant. Both subscriber
 * types receive the same mapper.
 */
package unnamed;

public final class ConditionalSubscribeOperator extends ObservableSource {

    public final ObservableSource source;
    public final SubscriberSource mapper;
    public final boolean useFirstVariant;

    public ConditionalSubscribeOperator(ObservableSource source, SubscriberSource mapper, boolean useFirstVariant) {
        this.source = source;
        this.mapper = mapper;
        this.useFirstVariant = useFirstVariant;
    }

    @Override
    public final void subscribeActual(ValueObserver downstream) {
        // Because the wrapper is built first, both subscriber variants signal downstream through
        // it rather than through the raw observer.
        SerializedSubscriber2 serializedObserver = new SerializedSubscriber2(downstream);
        SubscriberSource mapper = this.mapper;
        boolean useFirstVariant = this.useFirstVariant;
        ObservableSource source = this.source;

        if(useFirstVariant) {
            source.subscribe(new EmitLastSampleSubscriber(serializedObserver, mapper));
        }else {
            source.subscribe(new NoLastSampleSubscriber(serializedObserver, mapper));
        }
    }
}
