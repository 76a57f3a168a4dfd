/*
 * Completion callback that reports either success or the Throwable behind a failure.
 */
package unnamed;

public interface Callback3 {
    void onError(Throwable cause);

    void onSuccess();
}
