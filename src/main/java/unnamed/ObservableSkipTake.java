/*
 * Subscribes downstream observers to the upstream source. SystemProperties.tryScalarSubscribe is
 * first given the chance to handle the subscription with the condition mapper. Only when it
 * declines is a MergeObserver attached, carrying both counts, the mapper and delayErrors.
 */
package unnamed;

public final class ObservableSkipTake extends SourceWrapper2 {
    public static final int DEFAULT_MODE;
    public final Mapper condition;
    public final boolean delayErrors;
    public final int skipCount;
    public final int takeCount;

    static {
        DEFAULT_MODE = 0;
    }

    public ObservableSkipTake(ObservableSource observableSource, Mapper mapper, boolean z, int i, int i2) {
        super(observableSource);
        this.condition = mapper;
        this.delayErrors = z;
        this.skipCount = i;
        this.takeCount = i2;
    }

    @Override
    public final void subscribeActual(ValueObserver observer) {
        ObservableSource observableSource = this.source;
        // A true result ends the call without subscribing upstream here.
        if (SystemProperties.tryScalarSubscribe(this.condition, observableSource, observer)) {
            return;
        }
        this.source.subscribe(new MergeObserver(this.skipCount, this.takeCount, this.condition, observer, this.delayErrors));
    }
}
