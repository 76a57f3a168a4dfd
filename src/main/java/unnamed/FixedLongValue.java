/*
 * A LongProvider that returns the value fixed at construction on every call.
 */
package unnamed;

public final class FixedLongValue implements LongProvider {
    public final long value;

    public FixedLongValue(long value) {
        this.value = value;
    }

    @Override
    public final long getValue() {
        return value;
    }
}
