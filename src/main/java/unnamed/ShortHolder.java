/*
 * Boxes one short with value equality: equals and hashCode look only at value, and each create
 * call returns a new UShortValue holding it.
 */
package unnamed;

public final class ShortHolder extends ValueFactory {
    public final short value;

    public ShortHolder(short s) {
        this.value = s;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShortHolder)) {
            return false;
        }
        return this.value == ((ShortHolder) other).value;
    }

    @Override
    public int hashCode() {
        return Short.hashCode(this.value);
    }

    @Override // unnamed.ValueFactory
    public Object create() {
        return new UShortValue(this.value);
    }
}
