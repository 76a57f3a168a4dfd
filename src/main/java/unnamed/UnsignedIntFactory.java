package unnamed;

public final class UnsignedIntFactory extends ValueFactory {
    public final int value;

    public UnsignedIntFactory(int i) {
        this.value = i;
    }

    @Override
    public final Object createValue() {
        return new UnsignedInt(this.value);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof UnsignedIntFactory) || this.value != ((UnsignedIntFactory) obj).value) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }
}
