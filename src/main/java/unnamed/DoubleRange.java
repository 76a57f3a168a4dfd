/*
 * A closed range of doubles that also compares two boundary values with <= for ComparableChecker.
 * It is empty when start exceeds endInclusive or either bound is NaN, and all empty ranges are
 * equal and share one hash.
 */
package unnamed;

public final class DoubleRange implements ComparableChecker {
    public final double endInclusive;
    public final double start;

    public DoubleRange(double d, double d2) {
        this.start = d;
        this.endInclusive = d2;
    }

    @Override // unnamed.ComparableChecker
    public final boolean accepts(Comparable comparable, Comparable comparable2) {
        // Both arguments must be Numbers; equal values pass, so accepts(1.0, 1.0) is true.
        return ((Number) comparable).doubleValue() <= ((Number) comparable2).doubleValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof DoubleRange)) {
            return false;
        }
        // Empty ranges compare equal whatever their bounds, so 2..1 equals 5..0.
        if (isEmpty() && ((DoubleRange) obj).isEmpty()) {
            return true;
        }
        DoubleRange other = (DoubleRange) obj;
        return this.start == other.start && this.endInclusive == other.endInclusive;
    }

    @Override // unnamed.ComparableChecker
    public final Comparable getEndInclusive() {
        return Double.valueOf(this.endInclusive);
    }

    @Override // unnamed.ComparableChecker
    public final Comparable getStart() {
        return Double.valueOf(this.start);
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            // Every empty range hashes to -1, which keeps hashCode consistent with equals.
            return -1;
        }
        return Double.hashCode(this.endInclusive) + (Double.hashCode(this.start) * 31);
    }

    @Override // unnamed.ComparableChecker
    public final boolean isEmpty() {
        return !(this.start <= this.endInclusive);
    }

    @Override
    public final String toString() {
        return this.start + ".." + this.endInclusive;
    }

    @Override // unnamed.ComparableChecker
    public final boolean contains(Comparable comparable) {
        double doubleValue = ((Number) comparable).doubleValue();
        // Both ends are inclusive, and NaN fails both tests, so it is never contained.
        return doubleValue >= this.start && doubleValue <= this.endInclusive;
    }
}
