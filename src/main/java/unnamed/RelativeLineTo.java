/*
 * A path segment for a line offset by dx and dy, compared by value.
 */
package unnamed;

public final class RelativeLineTo extends PathSegment {
    public final float dx;

    public final float dy;

    public RelativeLineTo(float dx, float dy) {
        super(3);
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeLineTo)) {
            return false;
        }
        RelativeLineTo relativeLineTo = (RelativeLineTo) obj;
        // Float.compare treats NaN as equal to NaN and keeps 0.0 and -0.0 apart, which matches
        // Float.hashCode.
        return Float.compare(this.dx, relativeLineTo.dx) == 0 && Float.compare(this.dy, relativeLineTo.dy) == 0;
    }

    @Override
    public final int hashCode() {
        // The usual 31-multiplier combination of the two float hashes.
        return Float.hashCode(this.dy) + (Float.hashCode(this.dx) * 31);
    }

    @Override
    public final String toString() {
        return "RelativeLineTo(dx=" + this.dx + ", dy=" + this.dy + ')';
    }
}
