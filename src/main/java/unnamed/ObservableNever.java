/*
 * Observable with two behaviors. Mode 0, used by the shared instance, only signals onSubscribe
 * with Signals.NEVER and emits nothing more; other modes subscribe an EmitterDisposable and then
 * deliver an error.
 */
package unnamed;

public final class ObservableNever extends StreamObservable {
	public static final ObservableNever instance = new ObservableNever(0);
	public final int mode;

	public ObservableNever(int mode) {
		this.mode = mode;
	}

	@Override
	public final void subscribeActual(Observer2 observer) {
		switch (mode) {
			case 0:
				observer.onSubscribe(Signals.NEVER);
				return;
			default: {
				EmitterDisposable emitter = new EmitterDisposable(observer);
				observer.onSubscribe(emitter);
				// this source always fails; the error is handed to the observer unless it has already disposed
				try {
					// throw null raises a NullPointerException, which the catch below handles.
					throw null;
				} catch (Throwable e) {
					FatalErrors.throwIfFatal(e);
					if (!emitter.isDisposed()) {
						try {
							emitter.downstream.onError(e);
						} finally {
							DisposableRefs.dispose(emitter);
						}
					} else {
						ErrorPlugins.onError(e);
					}
					return;
				}
			}
		}
	}
}
