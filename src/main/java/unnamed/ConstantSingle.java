/*
 * Holds one fixed value, returns it from call, and gives it to each subscriber right after
 * onSubscribe with Signals.INSTANCE.
 */
package unnamed;

public final class ConstantSingle extends BaseObservable implements ResultSupplier {

    public final Object value;

    public ConstantSingle(Object value) {
        this.value = value;
    }

    @Override
    public final Object call() {
        return value;
    }

    @Override
    public final void subscribeActual(DownstreamObserver s) {
        s.onSubscribe(Signals.INSTANCE);
        s.onSuccess(value);
    }
}
