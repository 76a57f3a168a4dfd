/*
 * Relays upstream events to downstream. Terminal events dispose the shared resources before being
 * forwarded. onNext forwards nothing until primed is true. The first item after that sets active
 * and is delivered, and later items pass straight through. Items that arrive before primed are
 * dropped.
 */
package unnamed;

public final class ForwardingObserver2 implements Observer2 {
  // Downstream observer to receive events
  public final Downstream downstream;
  // Resources disposed when the stream terminates
  public final DisposableSlots resources;
  public Disposable upstream;
  public boolean active;
  public volatile boolean primed;

  public ForwardingObserver2(Downstream downstream, DisposableSlots resources) {
    this.downstream = downstream;
    this.resources = resources;
  }

  @Override
  public void onComplete() {
    resources.dispose();
    downstream.onComplete();
  }

  @Override
  public void onError(Throwable error) {
    resources.dispose();
    downstream.onError(error);
  }

  @Override
  public void onNext(Object value) {
    if (active) {
      downstream.onNext(value);
    } else if (primed) {
      active = true;
      downstream.onNext(value);
    }
  }

  @Override
  public void onSubscribe(Disposable disposable) {
    // Only a subscription that passes validation is kept. It is placed in slot 0 of resources, so
    // disposing resources on termination also releases the upstream.
    if (DisposableHelper.validate(upstream, disposable)) {
      upstream = disposable;
      this.resources.add(0, disposable);
    }
  }
}
