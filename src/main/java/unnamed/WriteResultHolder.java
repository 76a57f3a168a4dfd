/*
 * Value wrapper around one DiskCacheEntry response, which may be null; equality, hashing and
 * string form all come from that response.
 */
package unnamed;

import java.util.Objects;

public final class WriteResultHolder {
    public final DiskCacheEntry response;

    public WriteResultHolder(DiskCacheEntry diskCacheEntry) {
        this.response = diskCacheEntry;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof WriteResultHolder) {
            DiskCacheEntry response = ((WriteResultHolder) other).response;
            // Objects.equals makes two holders with null responses compare equal.
            return Objects.equals(this.response, response);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        DiskCacheEntry diskCacheEntry = this.response;
        // A null response hashes to 0, matching the null-tolerant equals.
        if (diskCacheEntry == null) {
            return 0;
        }
        return diskCacheEntry.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "WriteResult(response=" + this.response + ")";
    }
}
