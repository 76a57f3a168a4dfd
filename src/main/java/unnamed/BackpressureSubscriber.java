/*
 * Emitter that passes each non-null value downstream only while get() reports a nonzero count.
 * When the count is zero, the strategy field decides what happens: 0 drops the value silently, and
 * any other value fails the stream.
 */
package unnamed;

public final class BackpressureSubscriber extends EmitterBase {
    public final int strategy;

    public BackpressureSubscriber(ValueObserver downstream, int strategy) {
        super(downstream);
        this.strategy = strategy;
    }

    private void prepare() {
    }

    public void onNext(Object value) {
        if (!this.disposable.isDisposed()) {
            // A null value is never delivered; it is turned into an error signal instead.
            if (value == null) {
                value = new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources.");
                this.signalError((Throwable)value);
            } else {
                // A nonzero get() means the downstream can take this value now.
                if (this.get() != 0L) {
                    this.downstream.onNext(value);
                    BackpressureHelper.M(this, 1L);
                    return;
                }

                int strategy = this.strategy;

                switch (strategy) {
                    // Strategy 0 discards the value without signalling anything downstream.
                    case 0:
                        break;
                    default:
                        this.signalError(new GenericRuntimeException("create: could not emit value due to lack of requests"));
                }
            }

        }
    }
}
