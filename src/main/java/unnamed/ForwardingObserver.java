/*
 * Observer that passes completion, error and success signals straight to downstream. It keeps the
 * upstream disposable in itself, as an AtomicReference, through DisposableRefs.setOnce instead of
 * passing it on. Every branch of each switch does the same thing, so mode does not change
 * behavior.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ForwardingObserver extends AtomicReference implements DownstreamObserver {
	public final DownstreamObserver downstream;

	public final int mode;

	public ForwardingObserver(DownstreamObserver downstream, int mode) {
		this.mode = mode;
		this.downstream = downstream;
	}

	@Override
	public final void onComplete() {
		switch (mode) {
			case 0: {
				this.downstream.onComplete();
				break;
			}
			case 1: {
				this.downstream.onComplete();
				break;
			}
			default: {
				downstream.onComplete();
			}
		}
	}

	@Override
	public final void onError(Throwable th) {
		switch (mode) {
			case 0: {
				this.downstream.onError(th);
				return;
			}
			case 1: {
				this.downstream.onError(th);
				return;
			}
			default: {
				this.downstream.onError(th);
			}
		}
	}

	@Override
	public final void onSubscribe(DisposableResource disposable) {
		switch (mode) {
			case 0: {
				// The disposable is stored here and not forwarded, so downstream never receives an
				// onSubscribe call from this observer.
				DisposableRefs.setOnce(this, disposable);
				return;
			}
			case 1: {
				DisposableRefs.setOnce(this, disposable);
				return;
			}
			default: {
				DisposableRefs.setOnce(this, disposable);
			}
		}
	}

	@Override
	public final void onSuccess(Object obj) {
		switch (mode) {
			case 0: {
				this.downstream.onSuccess(obj);
				return;
			}
			case 1: {
				this.downstream.onSuccess(obj);
				break;
			}
			default: {
				this.downstream.onSuccess(obj);
			}
		}
	}
}
