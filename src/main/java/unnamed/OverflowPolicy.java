/*
 * Three named policy constants with no fields or behavior of their own.
 */
package unnamed;

public enum OverflowPolicy {
    ERROR,
    DROP_OLDEST,
    DROP_LATEST
}
