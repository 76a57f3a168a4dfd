/*
 * Value object for one path segment: a verb, a float array of coordinates and a weight. equals,
 * hashCode and toString treat the array by content, so two segments with equal coordinates in
 * different arrays are equal.
 */
package unnamed;

import java.util.Arrays;

public final class PathSegment3 {
    public final PathVerb2 type;
    public final float[] points;
    public final float weight;

    public PathSegment3(PathVerb2 type, float[] points, float weight) {
        this.type = type;
        // The array is stored as passed, so later changes by the caller show up in equals and
        // hashCode.
        this.points = points;
        this.weight = weight;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || PathSegment3.class != other.getClass()) return false;
        PathSegment3 segment = (PathSegment3) other;
        return type == segment.type
                && Arrays.equals(points, segment.points)
                && Float.compare(weight, segment.weight) == 0;
    }

    @Override
    public final int hashCode() {
        int result = type.hashCode();
        result = 31 * result + Arrays.hashCode(points);
        result = 31 * result + Float.hashCode(weight);
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PathSegment(type=").append(type);
        sb.append(", points=").append(Arrays.toString(points));
        sb.append(", weight=").append(weight);
        sb.append(')');
        return sb.toString();
    }
}
