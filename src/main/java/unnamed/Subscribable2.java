/*
 * A single-method contract for objects that accept a ResultCallback3 subscriber.
 */
package unnamed;

public interface Subscribable2 {
    void subscribe(ResultCallback3 resultCallback3);
}
