/*
 * Buffering operator over an observable source, with a subscription path chosen by switchValue.
 * For kind 0, other is a boundary source. For any other kind, other is a Callable handed to a
 * SupplierBufferObserver, which is subscribed straight to the upstream source. bufferSize is
 * passed to both observer types.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class SubscribeOperator extends SourceWrapper2 {
    public final int switchValue;
    public final Object other;
    public final int bufferSize;

    public SubscribeOperator(ObservableSource observableSource, Object other, int bufferSize, int switchValue) {
        this.switchValue = switchValue;
        super(observableSource);
        this.other = other;
        this.bufferSize = bufferSize;
    }

    @Override
    public final void subscribeActual(ValueObserver observer) {
        int kind = this.switchValue;
        Object other = this.other;
        int bufferSize = this.bufferSize;
        switch (kind) {
            case 0:
                // The order here matters. Downstream receives the buffer observer first, then it
                // is prepared, then the boundary source is subscribed, and the upstream source
                // comes last. This way the boundary is already subscribed before the upstream
                // subscription is made.
                BoundaryBufferObserver bufferObserver = new BoundaryBufferObserver(observer, bufferSize);
                observer.onSubscribe(bufferObserver);
                bufferObserver.prepare();
                ((SubscriberSource) other).subscribe(bufferObserver.boundaryObserver);
                this.source.subscribe(bufferObserver);
                return;
            default:
                this.source.subscribe(new SupplierBufferObserver(observer, bufferSize, (Callable) other));
                return;
        }
    }
}
