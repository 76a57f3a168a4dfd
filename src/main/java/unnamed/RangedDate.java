/*
 * Date span that holds a raw start-date string. Equality and hash go by that string. startDate()
 * passes the string through the IsoDateTimeKt parse, start-of-day and format steps.
 */
package unnamed;

public final class RangedDate extends DateSpan {
    public final String startDate;

    public RangedDate(String startDate) {
        this.startDate = startDate;
    }

    @Override
    public final boolean equals(Object other) {
        // Compares the stored string, not the normalized startDate(), so two different strings for
        // the same day are not equal.
        return this == other || ((other instanceof RangedDate) && this.startDate.equals(((RangedDate) other).startDate));
    }

    @Override
    public final int hashCode() {
        return this.startDate.hashCode();
    }

    @Override
    public final String toString() {
        return "Ranged(startDate=" + this.startDate + ")";
    }

    @Override
    public final String startDate() {
        return IsoDateTimeKt.formatIsoDateTime(IsoDateTimeKt.startOfDay(IsoDateTimeKt.parseDateTimeLenient(this.startDate)));
    }
}
