/*
 * Immutable pair of a string key and a long timestamp, with no behaviour of its own.
 */
package unnamed;

public final class TimedKey {
    public final String key;
    public final long timestamp;

    public TimedKey(String key, long timestamp) {
        this.key = key;
        this.timestamp = timestamp;
    }
}
