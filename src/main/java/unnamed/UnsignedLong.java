/*
 * Wraps a long that is read as an unsigned 64-bit number: equality and hashing use the raw bits,
 * while ordering and toString treat the value as unsigned.
 */
package unnamed;

public final class UnsignedLong implements Comparable {
    public final long value;

    public UnsignedLong(long value) {
        this.value = value;
    }



    public int compareTo(Object o) {
        long other = ((UnsignedLong) o).value;
        // XOR with Long.MIN_VALUE flips the sign bit so that signed comparison gives unsigned
        // order; for example -1 becomes Long.MAX_VALUE and sorts above 1, which becomes
        // Long.MIN_VALUE + 1.
        return ComposeHelpers.compareLongs(this.value ^ Long.MIN_VALUE, other ^ Long.MIN_VALUE);
    }


    public boolean equals(Object object) {
        if (object instanceof UnsignedLong) {
            return this.value == ((UnsignedLong) object).value;
        }
        return false;
    }


    public int hashCode() {
        return Long.hashCode(value);
    }


    public String toString() {
        return ApiLevelChecker.toUnsignedString(10, value);
    }
}
