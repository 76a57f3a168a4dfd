/*
 * Path segment for a straight line to point (x, y). It passes 3 to PathSegment and has value
 * equality over both coordinates.
 */
package unnamed;

public final class LineToSegment extends PathSegment {
    public final float x;
    public final float y;

    public LineToSegment(float x, float y) {
        super(3);
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LineToSegment)) {
            return false;
        }
        LineToSegment lineToSegment = (LineToSegment) obj;
        // Float.compare treats NaN as equal to itself and treats 0.0 and -0.0 as different, which
        // keeps equals consistent with Float.hashCode.
        return Float.compare(this.x, lineToSegment.x) == 0 && Float.compare(this.y, lineToSegment.y) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.y) + (Float.hashCode(this.x) * 31);
    }

    @Override
    public final String toString() {
        return TextBuilders.appendAndFinish(new StringBuilder("LineTo(x=").append(this.x).append(", y="), this.y, ')');
    }
}
