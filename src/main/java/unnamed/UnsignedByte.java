/*
 * Wraps a byte read as unsigned 0 to 255. compareTo and toString mask with 255, so byte -1 sorts
 * above 1 and prints as 255. equals and hashCode use the raw byte, which stays consistent because
 * the masking is one-to-one.
 */
package unnamed;

public final class UnsignedByte implements Comparable {
    public final byte value;

    public UnsignedByte(byte b) {
        this.value = b;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        byte b = ((UnsignedByte) obj).value;
        byte b2 = this.value;
        return ComposeHelpers.compareInts(b2 & 255, b & 255);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return (obj instanceof UnsignedByte) && this.value == ((UnsignedByte) obj).value;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Byte.hashCode(this.value);
    }

    @Override // java.lang.Object
    public final String toString() {
        return String.valueOf(this.value & 255);
    }
}
