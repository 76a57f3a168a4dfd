/*
 * Subscribes the upstream source and a second source to the downstream observer, with the wiring
 * chosen by mode. Mode 0 wraps the observer around the other source, mode 1 starts from the other
 * source with the upstream handed along, and any other value feeds both sources into one combining
 * subscriber.
 */
package unnamed;

public final class CombinedSourceObservable extends SourceObservable {
    // selects how the upstream and the other source are wired together
    public final int mode;
    public final SubscriberSource other;

    public CombinedSourceObservable(BaseObservable source, SubscriberSource other, int mode) {
        super(source);
        this.mode = mode;
        this.other = other;
    }

    @Override
    public final void subscribeActual(DownstreamObserver observer) {
        int mode = this.mode;
        SubscriberSource other = this.other;
        switch (mode) {
            case 0:
                source.subscribe(new OtherSourceObserver(observer, other));
                return;
            case 1:
                other.subscribe(new SwitchingSubscriber2(observer, source));
                return;
            default:
                {
                    // The downstream gets onSubscribe before either source starts, so it can
                    // cancel early; the other source is subscribed before the upstream so its
                    // observer is active when upstream items arrive.
                    CombiningSubscriber parent = new CombiningSubscriber(observer, 4);
                    observer.onSubscribe(parent);
                    other.subscribe((OtherObserver) parent.otherObserver);
                    source.subscribe(parent);
                    return;
                }
        }
    }
}
