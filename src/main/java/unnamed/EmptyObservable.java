package unnamed;

// Shared source that completes immediately without emitting items
public final class EmptyObservable extends BaseObservable implements ResultSupplier {
  public static final EmptyObservable INSTANCE = new EmptyObservable();

  @Override
  public Object call() {
    // Supplies null. Subscribers receive only completion.
    return null;
  }

  @Override
  public void subscribeActual(DownstreamObserver observer) {
    Signals.complete(observer);
  }
}
