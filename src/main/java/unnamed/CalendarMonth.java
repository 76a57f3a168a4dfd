/*
 * Immutable value for one calendar month: year, month number, day count, the offset of the first
 * day from the start of the week, and the span of UTC milliseconds it covers. The constructor
 * derives the end of the span once. Equality and hashing use only the five constructor inputs.
 */
package unnamed;

public final class CalendarMonth {
    public final int daysFromStartOfWeekToFirstOfMonth;
    public final long endUtcTimeMillis;
    public final int month;
    public final int numberOfDays;
    public final long startUtcTimeMillis;
    public final int year;

    /**
     * Every day counts as exactly 86,400,000 ms, and the product is computed in long arithmetic,
     * so large day counts do not overflow int. Example: 30 days starting at 0 give an end of
     * 2,591,999,999.
     */
    public CalendarMonth(int year, int month, int numberOfDays, int daysFromStartOfWeekToFirstOfMonth, long startUtcTimeMillis) {
        this.year = year;
        this.month = month;
        this.numberOfDays = numberOfDays;
        this.daysFromStartOfWeekToFirstOfMonth = daysFromStartOfWeekToFirstOfMonth;
        this.startUtcTimeMillis = startUtcTimeMillis;
        // Last millisecond of the month.
        this.endUtcTimeMillis = (numberOfDays * 86400000L) + startUtcTimeMillis - 1L;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CalendarMonth)) {
            return false;
        }
        CalendarMonth calendarMonth = (CalendarMonth) obj;
        // endUtcTimeMillis is not compared because it follows from numberOfDays and
        // startUtcTimeMillis, which are.
        if (this.year != calendarMonth.year || this.month != calendarMonth.month || this.numberOfDays != calendarMonth.numberOfDays || this.daysFromStartOfWeekToFirstOfMonth != calendarMonth.daysFromStartOfWeekToFirstOfMonth || this.startUtcTimeMillis != calendarMonth.startUtcTimeMillis) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Each field is added and the running total is multiplied by 31, so the same values in a
        // different field order give a different hash.
        int h = Integer.hashCode(this.year) * 31;
        h = (h + Integer.hashCode(this.month)) * 31;
        h = (h + Integer.hashCode(this.numberOfDays)) * 31;
        h = (h + Integer.hashCode(this.daysFromStartOfWeekToFirstOfMonth)) * 31;
        return Long.hashCode(this.startUtcTimeMillis) + h;
    }

    public final String toString() {
        return "CalendarMonth(year=" + this.year + ", month=" + this.month + ", numberOfDays=" + this.numberOfDays + ", daysFromStartOfWeekToFirstOfMonth=" + this.daysFromStartOfWeekToFirstOfMonth + ", startUtcTimeMillis=" + this.startUtcTimeMillis + ")";
    }
}
