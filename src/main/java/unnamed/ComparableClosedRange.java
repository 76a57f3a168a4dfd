/*
 * Closed interval over Comparable values, with both ends inclusive. A range whose start compares
 * greater than its end is empty. The contains, equals and hashCode methods all depend on that
 * rule.
 */
package unnamed;

public final class ComparableClosedRange implements ComparatorBase {
    public final Comparable start;
    public final Comparable endInclusive;

    public ComparableClosedRange(Comparable comparable, Comparable comparable2) {
        this.start = comparable;
        this.endInclusive = comparable2;
    }

    @Override
    public final Comparable getEndInclusive() {
        return this.endInclusive;
    }

    @Override
    public final boolean contains(Comparable comparable) {
        // For 1..3 the values 1 and 3 are contained and 4 is not. For an empty range such as 5..2,
        // no value passes both checks.
        return comparable.compareTo(this.start) >= 0 && comparable.compareTo(this.endInclusive) <= 0;
    }

    // All empty ranges are equal to each other.
    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ComparableClosedRange) {
            // Two empty ranges reach the true branch even when their bounds differ, so 5..2 equals
            // 9..1.
            if (!isEmpty() || !((ComparableClosedRange) obj).isEmpty()) {
                ComparableClosedRange comparableClosedRange = (ComparableClosedRange) obj;
                return this.start.equals(comparableClosedRange.start) && this.endInclusive.equals(comparableClosedRange.endInclusive);
            }
            return true;
        }
        return false;
    }

    @Override
    public final Comparable getStart() {
        return this.start;
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            // A single constant for every empty range keeps hashCode consistent with equals.
            return -1;
        }
        return this.endInclusive.hashCode() + (this.start.hashCode() * 31);
    }

    @Override
    public final boolean isEmpty() {
        // Equal bounds, such as 3..3, are not empty; the range holds one value.
        return this.start.compareTo(this.endInclusive) > 0;
    }

    @Override
    public final String toString() {
        return this.start + ".." + this.endInclusive;
    }
}
