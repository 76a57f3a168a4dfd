/*
 * Operator that subscribes its source with a SlidingBufferObserver in mode 0 or a BoundedObserver
 * otherwise, each wrapping the downstream observer and count; every subscription gets a fresh
 * wrapper.
 */
package unnamed;

public final class ObservableWrapper2 extends UpstreamOperator {

	public final int mode;
	public final int count;

	public ObservableWrapper2(StreamObservable source, int count, int mode) {
		super(source);
		this.mode = mode;
		this.count = count;
	}

	@Override
	public final void subscribeActual(Observer2 observer) {
		switch (this.mode) {
			case 0: {
				source.subscribe(new SlidingBufferObserver(observer, this.count));
				return;
			}
			default: {
				source.subscribe(new BoundedObserver(observer, this.count));
			}
		}
	}
}
