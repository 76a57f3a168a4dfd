/*
 * Static helpers that build ranges: rangeTo gives closed ranges and rangeUntil gives ranges open
 * at the end, for Comparable values, doubles and floats, plus a guard for positive steps.
 */
package unnamed;

public abstract class RangesKt {
    /**
     * Returns when bl is true; otherwise the helper is called to throw, with the given step in its
     * message.
     */
    public static final void checkStepIsPositive(boolean bl, Number number) {
        if (bl) {
            return;
        }
        LoggerAndThrowers.throwIllegalArgumentChar(number, "Step must be positive, was: ", 46);
    }

    public static final <T extends Comparable<? super T>> ComparatorBase rangeTo(T t, T t2) {
        return new ComparableClosedRange(t, t2);
    }

    /**
     * Unlike rangeTo, the end bound is excluded from the returned range.
     */
    public static final <T extends Comparable<? super T>> OpenEndRange rangeUntil(T t, T t2) {
        return new OpenEndComparableRange(t, t2);
    }

    public static final ComparableChecker rangeTo(double d, double d2) {
        return new DoubleRange(d, d2);
    }

    public static final OpenEndRange rangeUntil(double d, double d2) {
        return new OpenEndDoubleRange(d, d2);
    }

    public static ComparableChecker rangeTo(float f, float f2) {
        return new FloatClosedRange(f, f2);
    }

    public static OpenEndRange rangeUntil(float f, float f2) {
        return new FloatRange(f, f2);
    }
}
