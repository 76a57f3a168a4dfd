/*
 * Value holding the dx and dy offsets of a relative reflective quad-to, passing 1 to the
 * OptionFlags constructor.
 */
package unnamed;

public final class RelativeReflectiveQuad extends OptionFlags {
    public final float dx;
    public final float dy;

    public RelativeReflectiveQuad(float f, float f2) {
        super(1);
        this.dx = f;
        this.dy = f2;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RelativeReflectiveQuad)) {
            return false;
        }
        RelativeReflectiveQuad relativeReflectiveQuad = (RelativeReflectiveQuad) other;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        // This matches Float.hashCode, so equal objects hash alike.
        return Float.compare(this.dx, relativeReflectiveQuad.dx) == 0 && Float.compare(this.dy, relativeReflectiveQuad.dy) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.dy) + (Float.hashCode(this.dx) * 31);
    }

    public final String toString() {
        // Builds the text up to ", dy=" here and passes the helper dy and the closing ')'.
        return ComposeTraceCheck.appendAndClose(new StringBuilder("RelativeReflectiveQuadTo(dx=").append(this.dx).append(", dy="), this.dy, ')');
    }
}
