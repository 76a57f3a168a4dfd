/*
 * Supplies capture result data on demand through its single method.
 */
package unnamed;

public interface ResultProvider {
    unnamed.CaptureResultData provide();
}
