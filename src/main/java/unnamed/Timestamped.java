/*
 * Anything that reports a single long timestamp through getTimestamp.
 */
package unnamed;

public interface Timestamped {
    long getTimestamp();
}
