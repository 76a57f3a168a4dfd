/*
 * Callback interface that adds a failure report, carrying a long value and the error, to
 * LongValueCallback.
 */
package unnamed;

public interface FailureListener extends LongValueCallback {
    void onFailure(long value, Throwable error);
}
