/*
 * Holds one date string as a list entry. Equality and hashing use only that string, so two items
 * with the same date are equal and hash alike.
 */
package unnamed;

import java.util.Objects;

/**
 * List item representing a date.
 */
public final class DateItem implements TransactionEntry {
    public final String date;

    public DateItem(String date) {
        // Calling getClass on a null date throws NullPointerException, which keeps the field
        // non-null for hashCode.
        date.getClass();
        this.date = date;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DateItem)) {
            return false;
        }
        DateItem that = (DateItem) other;
        if (!Objects.equals(this.date, that.date)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.date.hashCode();
    }

    public String toString() {
        return "DateItem(date=" + this.date + ")";
    }
}
