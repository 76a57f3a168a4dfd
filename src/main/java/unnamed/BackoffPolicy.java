/*
 * Lists two policies, EXPONENTIAL and LINEAR, with no fields or behaviour of their own.
 */
package unnamed;

public enum BackoffPolicy {
    EXPONENTIAL,
    LINEAR
}
