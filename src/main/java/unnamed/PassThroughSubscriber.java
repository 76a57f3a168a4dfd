package unnamed;

/** Wraps another Subscriber and forwards items and events to it untouched. */
public final class PassThroughSubscriber implements Observer2, Subscription2 {

    public final ValueObserver downstream;

    public Disposable d;

    public PassThroughSubscriber(ValueObserver downstream) {
        this.downstream = downstream;
    }

    @Override
    public void cancel() {
        d.dispose();
    }

    @Override
    public void onComplete() {
        downstream.onComplete();
    }

    @Override
    public void onError(Throwable t) {
        downstream.onError(t);
    }

    @Override
    public void onNext(Object t) {
        downstream.onNext(t);
    }

    @Override
    public void onSubscribe(Disposable s) {
        d = s;
        downstream.onSubscribe(this);
    }

    @Override
    public void request(long n) {
        // ignoring
    }
}
