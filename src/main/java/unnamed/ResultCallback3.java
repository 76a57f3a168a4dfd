/*
 * Receiver for a subscription's Disposable, a success value, or an error.
 */
package unnamed;

public interface ResultCallback3 {
    void onError(Throwable error);

    void onSubscribe(Disposable disposable);

    void onSuccess(Object value);
}
