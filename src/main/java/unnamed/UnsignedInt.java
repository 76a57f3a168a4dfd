package unnamed;

public final class UnsignedInt implements Comparable {
    public final int value;

    public UnsignedInt(int i) {
        this.value = i;
    }

    @Override
    public final int compareTo(Object obj) {
        return ComposeHelpers.compareInts(this.value ^ 0x80000000, ((UnsignedInt) obj).value ^ 0x80000000);
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof UnsignedInt) && this.value == ((UnsignedInt) obj).value) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return String.valueOf(((long) this.value) & 4294967295L);
    }
}
