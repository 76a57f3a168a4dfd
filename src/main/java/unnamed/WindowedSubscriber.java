package unnamed;

public final class WindowedSubscriber extends SourceWrapper2 {
    public final Mapper transform;
    public final int size;
    public final int skip;
    public final ErrorStrategy strategy;

    public WindowedSubscriber(ObservableSource observableSource, Mapper mapper, int i,
                              int i2, ErrorStrategy errorStrategy) {
        super(observableSource);
        this.transform = mapper;
        this.size = i;
        this.skip = i2;
        this.strategy = errorStrategy;
    }

    @Override
    public final void subscribeActual(Subscriber2 subscriber) {
        this.source.subscribe(
                new MappingSubscriber(this.size, this.skip, this.strategy, this.transform, subscriber));
    }
}
