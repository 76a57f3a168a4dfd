/*
 * Abstract observable whose subclasses implement handleSubscribe, receiving a Consumer3 observer.
 */
package unnamed;

public abstract class ObservableBase extends StreamObservable {
	public abstract void handleSubscribe(Consumer3 observer);
}
