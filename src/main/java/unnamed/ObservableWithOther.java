/*
 * Subscribes an observer to the upstream source together with a second source, wiring them in one
 * of two ways chosen by kind.
 */
package unnamed;

public final class ObservableWithOther extends UpstreamOperator {
  public final int kind;
  public final Subscribable2 other;

  public ObservableWithOther(final UpstreamSource source, final Subscribable2 other, final int kind) {
    super(source);
    this.kind = kind;
    this.other = other;
  }

  @Override
  public final void subscribeActual(final Observer2 observer) {
    switch (this.kind) {
      case 0:
          // Kind 0 hands the observer and the other source to a ForwardingObserver, and subscribes
          // only the upstream here.
          ForwardingObserver heaven = new ForwardingObserver(2, observer, this.other);
          this.source.subscribe(heaven);
          break;
      default:
          MainObserver disposable = new MainObserver(observer, 1);
          // Other kinds signal onSubscribe first, so the downstream holds the disposable before
          // either source can emit.
          observer.onSubscribe(disposable);
          this.source.subscribe(disposable);
          // The other source is subscribed after the main one, through the inner observer held by
          // MainObserver.
          this.other.subscribe((InnerSubscriber) disposable.otherObserver);
          break;
    }
  }
}
