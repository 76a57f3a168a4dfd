/*
 * Half-open float interval from start up to but not including endExclusive, with value equality
 * under which every empty range equals every other.
 */
package unnamed;

public final class FloatRange implements HalfOpenRange {
    public final float endExclusive;
    public final float start;

    public FloatRange(float start, float endExclusive) {
        super();
        this.start = start;
        this.endExclusive = endExclusive;
    }

    @Override
    public final boolean contains(Comparable comparable) {
        // The value must be a Number. If the value or either bound is NaN, both comparisons fail,
        // so nothing is contained.
        return ((Number) comparable).floatValue() >= start && ((Number) comparable).floatValue() < endExclusive;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof FloatRange) {
            FloatRange range = (FloatRange) other;
            // Two empty ranges are equal whatever their bounds.
            if (!(start < endExclusive) && !(range.start < range.endExclusive)) {
                return true;
            }
            return start == range.start && endExclusive == range.endExclusive;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Empty ranges, including those with a NaN bound, all hash to -1 to agree with equals,
        // which treats every empty range as equal.
        if (!(start < endExclusive)) {
            return -1;
        } else {
            return Float.hashCode(start) * 31 + Float.hashCode(endExclusive);
        }
    }

    @Override
    public final String toString() {
        // For example, a range from 1.0 to 2.5 prints as 1.0..<2.5.
        return start + "..<" + endExclusive;
    }
}
