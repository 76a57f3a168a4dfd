/*
 * Value type for a path segment: a verb, an array of points and a weight. equals, hashCode and
 * toString all derive from these three fields, so segments with equal verbs, element-wise equal
 * points and equal weights compare and hash alike.
 */
package unnamed;

import android.graphics.PointF;

import java.util.Arrays;

public final class PathSegment2 {
    public final PathVerb type;
    public final float weight;
    /**
     * The array is stored as passed, so changing its elements later changes equality and the hash.
     */
    public final PointF[] points;

    public PathSegment2(PathVerb type, PointF[] points, float weight) {
        this.type = type;
        this.points = points;
        this.weight = weight;
    }

    @Override
    public final int hashCode() {
        // The zero check maps both 0.0f and -0.0f to 0, which matches equals, where -0.0f == 0.0f
        // holds.
        return ((this.type.hashCode() * 31) + Arrays.hashCode(this.points)) * 31 + (this.weight == 0.0f ? 0 : Float.hashCode(this.weight));
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        Class otherClass = o != null ? o.getClass() : null;
        // Requires the exact class; a null argument gives a null class and returns false.
        if (!PathSegment2.class.equals(otherClass)) {
            return false;
        }
        PathSegment2 pathSegment2 = (PathSegment2) o;
        if (this.type != pathSegment2.type) {
            return false;
        }
        if (!Arrays.equals(this.points, pathSegment2.points)) {
            return false;
        }
        // The comparison uses ==, so a NaN weight never matches, not even another NaN.
        return this.weight == pathSegment2.weight;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("PathSegment(type=").append(this.type).append(", points=");
        return StringBuilderUtils.appendAndBuild(builder.append(Arrays.toString(this.points)).append(", weight="), this.weight, ')');
    }

}
