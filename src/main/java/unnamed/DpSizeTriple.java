/*
 * Holds three packed DpSize values and compares them through DpSize's own equality. equals and
 * hashCode use the same three fields in the same order, so triples that are equal also hash
 * equally.
 */
package unnamed;

import androidx.compose.ui.unit.DpSize;

public final class DpSizeTriple {
    public final long minSize;
    public final long maxSize;
    public final long preferredSize;

    public DpSizeTriple(long minSize, long maxSize, long preferredSize) {
        this.minSize = minSize;
        this.maxSize = maxSize;
        this.preferredSize = preferredSize;
    }

    /**
     * Each field is compared with DpSize.equals_impl0 on its packed long, not with plain == on the
     * raw value.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null || !(other instanceof DpSizeTriple)) {
            return false;
        }

        DpSizeTriple otherTriple = (DpSizeTriple) other;
        if (!DpSize.equals_impl0(this.minSize, otherTriple.minSize)) {
            return false;
        } else if (!DpSize.equals_impl0(this.maxSize, otherTriple.maxSize)) {
            return false;
        } else if (!DpSize.equals_impl0(this.preferredSize, otherTriple.preferredSize)) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        // Combines the three hashes with a multiplier of 31. For example, hashes a, b and c give
        // (a*31 + b)*31 + c.
        var result = DpSize.hashCode_impl(this.minSize);
        result = 31 * result + DpSize.hashCode_impl(this.maxSize);
        return 31 * result + DpSize.hashCode_impl(this.preferredSize);
    }

}
