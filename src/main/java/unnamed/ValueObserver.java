/*
 * A callback interface for a source: it receives a subscription handle, each value, an error, or
 * completion.
 */
package unnamed;

public interface ValueObserver {
    void onComplete();

    void onError(Throwable th);

    void onNext(Object obj);

    void onSubscribe(Subscription2 subscription2);
}
