/*
 * Wraps a source and inserts a buffering subscriber of the given size for each subscriber: mode 0
 * uses LastNBufferSubscriber, and any other mode uses BackpressureBufferSubscriber.
 */
package unnamed;

public final class FlowableOperator extends SourceWrapper2 {
  public final int mode;
  public final int size;

  public FlowableOperator(ObservableSource observableSource, int size, int mode) {
    super(observableSource);
    this.mode = mode;
    this.size = size;
  }

  @Override
  public final void subscribeActual(ValueObserver subscriber) {
    int mode = this.mode;
    int i = this.size;
    ObservableSource observableSource = this.source;
    switch (mode) {
      // A new buffering subscriber is created for each subscription, so subscribers never share a
      // buffer.
      case 0:
        observableSource.subscribe(new LastNBufferSubscriber(subscriber, i));
        break;
      default:
        observableSource.subscribe(new BackpressureBufferSubscriber(subscriber, i));
        break;
    }
  }
}
