/*
 * Wraps a short read as an unsigned 16-bit value. compareTo and toString mask it with 0xFFFF, so
 * (short)-1 prints 65535 and orders above 1. equals and hashCode use the raw bits, which agree
 * with that reading.
 */
package unnamed;

public final class UnsignedShort
implements Comparable {
    public final short value;

    public UnsignedShort(short s2) {
        this.value = s2;
    }

    @Override
    public final int compareTo(Object object) {
        short s3 = ((UnsignedShort) object).value;
        return oh6.v(this.value & 0xFFFF, s3 & 0xFFFF);
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof UnsignedShort) {
            short s3 = ((UnsignedShort) object).value;
            if (this.value == s3) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Short.hashCode(this.value);
    }

    @Override
    public final String toString() {
        short s2 = this.value;
        return String.valueOf(s2 & 0xFFFF);
    }
}
