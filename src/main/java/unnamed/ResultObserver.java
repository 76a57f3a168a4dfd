/*
 * Bridges an upstream source to one of three downstream shapes, with mode choosing how values are
 * held and what is sent on completion. Mode 0 ends with onSuccess(value), or with onComplete when
 * nothing was held. Mode 1 re-emits the held value through onNext before onComplete, and modes 2
 * and 3 deliver the whole collection as one item. dispose and isDisposed use the upstream handle
 * stored by onSubscribe, so they expect subscription to have happened first.
 */
package unnamed;

import java.util.Collection;

// Modes 0 and 1 keep the last value received; modes 2 and 3 collect every value into a collection.
public final class ResultObserver implements Observer2, Disposable {
    public final int mode;
    /**
     * In modes 0, 1 and 3 this holds the downstream; in mode 2 it holds the collection being
     * filled.
     */
    public Object downstreamOrValue;
    /**
     * Holds the latest value in modes 0 and 1, the downstream Observer2 in mode 2, and the
     * collection in mode 3.
     */
    public Object buffer;
    public Disposable upstream;

    public ResultObserver(Object downstream, int mode) {
        this.mode = mode;
        this.downstreamOrValue = downstream;
    }

    /**
     * Mode 2 stores the downstream in buffer and the collection in downstreamOrValue, the reverse
     * of the mode 3 constructor. Every mode 2 branch reads the fields that way round.
     */
    public ResultObserver(Observer2 downstream, Collection collection) {
        this.mode = 2;
        this.buffer = downstream;
        this.downstreamOrValue = collection;
    }

    public ResultObserver(ResultCallback3 downstream, Collection collection) {
        this.mode = 3;
        this.downstreamOrValue = downstream;
        this.buffer = collection;
    }

    @Override
    public final void dispose() {
        // Mode 0 replaces upstream with the DISPOSED marker, which is what its isDisposed compares
        // against. Mode 1 also drops the held value so it is not retained.
        switch (mode) {
            case 0:
                upstream.dispose();
                upstream = DisposableHelper.DISPOSED;
                break;
            case 1:
                this.buffer = null;
                upstream.dispose();
                break;
            default:
                upstream.dispose();
                break;
        }
    }

    @Override
    public final boolean isDisposed() {
        return switch (mode) {
            case 0 -> upstream == DisposableHelper.DISPOSED;
            default -> upstream.isDisposed();
        };
    }

    @Override
    public final void onComplete() {
        switch (mode) {
            // Example: onNext(a), onNext(b), onComplete gives downstream onSuccess(b). A null held
            // value counts as no value and gives onComplete instead. The buffer is cleared before
            // the callback so the value is not kept after delivery.
            case 0:
                DownstreamObserver downstream0 = (DownstreamObserver) this.downstreamOrValue;
                this.upstream = DisposableHelper.DISPOSED;
                Object v = this.buffer;
                if (v != null) {
                    this.buffer = null;
                    downstream0.onSuccess(v);
                } else {
                    downstream0.onComplete();
                }
                break;
            case 1:
                Observer2 downstream1 = (Observer2) this.downstreamOrValue;
                Object value = this.buffer;
                if (value != null) {
                    this.buffer = null;
                    downstream1.onNext(value);
                }
                downstream1.onComplete();
                break;
            // Example: onNext(a) and onNext(b) followed by completion send a single onNext([a, b])
            // and then onComplete.
            case 2:
                Collection collection2 = (Collection) this.downstreamOrValue;
                this.downstreamOrValue = null;
                Observer2 downstream2 = (Observer2) this.buffer;
                downstream2.onNext(collection2);
                downstream2.onComplete();
                break;
            default:
                Collection collection3 = (Collection) this.buffer;
                this.buffer = null;
                ((ResultCallback3) this.downstreamOrValue).onSuccess(collection3);
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        // Every mode clears its reference to the held value or collection before signalling, and
        // mode 0 also marks itself disposed.
        switch (mode) {
            case 0:
                this.upstream = DisposableHelper.DISPOSED;
                this.buffer = null;
                ((DownstreamObserver) this.downstreamOrValue).onError(throwable);
                return;
            case 1:
                this.buffer = null;
                ((Observer2) this.downstreamOrValue).onError(throwable);
                break;
            case 2:
                this.downstreamOrValue = null;
                ((Observer2) this.buffer).onError(throwable);
                break;
            default:
                this.buffer = null;
                ((ResultCallback3) this.downstreamOrValue).onError(throwable);
        }
    }

    @Override
    public final void onNext(Object value) {
        switch (mode) {
            case 0:
                this.buffer = value;
                break;
            case 1:
                this.buffer = value;
                break;
            case 2:
                ((Collection) this.downstreamOrValue).add(value);
                break;
            default:
                ((Collection) this.buffer).add(value);
        }
    }

    @Override
    public final void onSubscribe(Disposable value) {
        // Each mode stores the upstream and passes itself downstream only when
        // DisposableHelper.validate accepts the new handle, so dispose calls from downstream reach
        // this observer.
        switch (mode) {
            case 0:
                if (DisposableHelper.validate(this.upstream, value)) {
                    this.upstream = value;
                    ((DownstreamObserver) this.downstreamOrValue).onSubscribe(this);
                }
                break;
            case 1:
                if (DisposableHelper.validate(this.upstream, value)) {
                    this.upstream = value;
                    ((Observer2) this.downstreamOrValue).onSubscribe(this);
                }
                break;
            case 2:
                if (DisposableHelper.validate(this.upstream, value)) {
                    this.upstream = value;
                    ((Observer2) this.buffer).onSubscribe(this);
                }
                break;
            default:
                if (DisposableHelper.validate(this.upstream, value)) {
                    this.upstream = value;
                    ((ResultCallback3) this.downstreamOrValue).onSubscribe(this);
                }
        }
    }
}
