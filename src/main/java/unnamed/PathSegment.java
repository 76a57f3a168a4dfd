/*
 * Immutable segment between two android.graphics.PointF points, each paired with a float fraction.
 * The constructor rejects null points. equals, hashCode and toString each cover both points and
 * both fractions.
 */
package unnamed;

import android.graphics.PointF;

import androidx.core.util.Preconditions;

public final class PathSegment {
    public final PointF end;
    public final float endFraction;
    public final PointF start;
    public final float startFraction;

    public PathSegment(PointF start, float startFraction, PointF end, float endFraction) {
        // checkNotNull throws NullPointerException with the given message, so a null point fails
        // here rather than later in equals or hashCode. The points are stored by reference, so
        // later changes to a passed-in PointF show through in equals and hashCode.
        this.start = (PointF) Preconditions.checkNotNull(start, "start == null");
        this.startFraction = startFraction;
        this.end = (PointF) Preconditions.checkNotNull(end, "end == null");
        this.endFraction = endFraction;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PathSegment)) {
            return false;
        }
        PathSegment pathSegment = (PathSegment) obj;
        // Fractions use Float.compare, so NaN equals NaN while 0.0f and -0.0f differ.
        if (Float.compare(pathSegment.startFraction, this.startFraction) != 0 || Float.compare(pathSegment.endFraction, this.endFraction) != 0 || !this.start.equals(pathSegment.start)) {
            return false;
        }
        return this.end.equals(pathSegment.end);
    }

    @Override
    public int hashCode() {
        int startHash = this.start.hashCode() * 31;
        float f = this.startFraction;
        // The running hash is multiplied by 31 at each step, in the order start, startFraction,
        // end, endFraction. A fraction that equals 0.0f under !=, including -0.0f, adds 0. For
        // example, startFraction 0.5f adds floatToIntBits(0.5f), which is 0x3F000000.
        int withStartFraction = ((f != 0.0f ? Float.floatToIntBits(f) : 0) + startHash) * 31;
        int withEnd = (this.end.hashCode() + withStartFraction) * 31;
        float f2 = this.endFraction;
        return (f2 != 0.0f ? Float.floatToIntBits(f2) : 0) + withEnd;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("PathSegment{start=");
        builder.append(this.start);
        builder.append(", startFraction=");
        builder.append(this.startFraction);
        builder.append(", end=");
        builder.append(this.end);
        builder.append(", endFraction=");
        return FloatStringFormatter.appendClosing(builder, this.endFraction, '}');
    }
}
