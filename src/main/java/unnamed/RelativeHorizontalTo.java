/*
 * Path command that moves horizontally by the relative distance dx. Equality, hashing and the text
 * form depend only on dx.
 */
package unnamed;

public final class RelativeHorizontalTo extends OptionFlags {
    public final float dx;

    public RelativeHorizontalTo(float f) {
        super(3);
        this.dx = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeHorizontalTo)) {
            return false;
        }
        // Unlike ==, Float.compare treats NaN as equal to itself and 0.0 as different from -0.0,
        // which matches Float.hashCode.
        return Float.compare(this.dx, ((RelativeHorizontalTo) obj).dx) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.dx);
    }

    @Override
    public final String toString() {
        return ComposeTraceCheck.appendFloatAndClose(new StringBuilder("RelativeHorizontalTo(dx="), this.dx, ')');
    }
}
