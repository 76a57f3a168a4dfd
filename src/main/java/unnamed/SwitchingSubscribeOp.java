/*
 * One observable operator with two behaviours, fixed by which constructor built it. The other and
 * extra fields hold different types for each kind. Kind 0 concat-maps the source through a mapper
 * with an int setting and an error mode. Kind 1 combines two sources pairwise through a combiner.
 */
package unnamed;

public final class SwitchingSubscribeOp extends ObservableSource
{
    public final int kind;
    public final SubscriberSource source;
    public final Object other;
    public final int index;
    public final Object extra;

    public SwitchingSubscribeOp(SubscriberSource source, Mapper mapper, int index, ConcatErrorMode errorMode)
    {
        super();
        this.kind = 0;
        this.source = source;
        this.other = mapper;
        this.index = index;
        this.extra = errorMode;
    }

    public SwitchingSubscribeOp(SubscriberSource source, SubscriberSource other, PairCombiner combiner, int index)
    {
        super();
        this.kind = 1;
        this.source = source;
        this.other = other;
        this.extra = combiner;
        this.index = index;
    }
    @Override
    public final void subscribeActual(ValueObserver observer)
    {
        Object other;
        int index;
        final SubscriberSource source;
        int kind;
        Object extra;

        kind = this.kind;
        other = this.other;
        source = this.source;
        extra = this.extra;
        index = this.index;
        switch (kind)
        {
            case 0 ->
            {
                Mapper mapper = (Mapper)other;
                // When the scalar shortcut handles the subscription, the full concat-map
                // subscriber is never created.
                if (!SystemProperties.trySubscribeScalar(mapper, source, observer))
                {
                    source.subscribe(ConcatMapSubscribers.create(observer, mapper, index, (ConcatErrorMode)extra));
                }
            }

            default ->
            {
                ZipCoordinator coordinator = new ZipCoordinator(observer, index, (PairCombiner)extra);
                // The coordinator reaches the observer before either source is subscribed, so the
                // observer can dispose it while both sides start. The left source is subscribed
                // before the right one.
                observer.onSubscribe(coordinator);
                SubscriberSource otherSource = (SubscriberSource)other;
                source.subscribe(coordinator.leftSubscriber);
                otherSource.subscribe(coordinator.rightSubscriber);
            }
        }
    }
}
