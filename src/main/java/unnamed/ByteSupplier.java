package unnamed;

public final class ByteSupplier extends ValueSupplier {
    public final byte value;

    public ByteSupplier(byte value) {
        this.value = value;
    }

    @Override
    public final Object toValue() {
        return new UnsignedByte(this.value);
    }

    /**
     * Equality and the hash use only the byte value.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ByteSupplier)) {
            return false;
        }
        ByteSupplier that = (ByteSupplier)obj;
        return this.value == that.value;
    }

    @Override
    public final int hashCode() {
        return Byte.hashCode(this.value);
    }
}
