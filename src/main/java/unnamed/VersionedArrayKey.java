/*
 * A key made of an object array plus a timestamp and flags, compared by the array's contents
 * rather than its identity.
 */
package unnamed;

import java.util.Arrays;

public final class VersionedArrayKey {

    public final Object[] values;
    public final long timestamp;
    public final int flags;

    public VersionedArrayKey(Object[] versionedArray, long timestamp, int flags) {
        this.values = versionedArray;
        this.timestamp = timestamp;
        this.flags = flags;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof VersionedArrayKey)) return false;
        VersionedArrayKey key = (VersionedArrayKey) other;
        // Arrays.equals compares elements with equals, and two null arrays count as equal.
        return key.timestamp == timestamp
                && key.flags == flags
                && Arrays.equals(key.values, values);
    }

    @Override
    public int hashCode() {
        Object[] values = this.values;
        // A null array contributes 0, and the content hash is multiplied by 31 before it is
        // combined with the timestamp.
        int result = HashUtils.combine((values != null ? Arrays.hashCode(values) : 0) * 31, 31, timestamp);
        // Flags are added last, so keys that are equal under equals also get equal hashes.
        return Integer.hashCode(flags) + result;
    }
}
