/*
 * A single-method contract for attaching a ValueObserver to a source.
 */
package unnamed;

public interface SubscriberSource {
    void subscribe(ValueObserver e);
}
