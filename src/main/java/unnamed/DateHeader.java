/*
 * List item that carries a date string for a section header. Equality compares only the date
 * through Objects.equals, so two headers with the same date, or both with null, are equal.
 */
package unnamed;

import java.util.Objects;

public final class DateHeader extends ListItem2 {
    public final String date;

    public DateHeader(String date) {
        super();
        this.date = date;
    }

    public boolean equals(Object o){
        if (this == o) {
            return true;
        }
        if (!(o instanceof DateHeader)) {
            return false;
        }
        DateHeader other = (DateHeader) o;
        if (!Objects.equals(this.date, other.date)) {
            return false;
        }
        return true;
    }

    /**
     * Unlike equals, this calls date.hashCode directly, so a header with a null date throws
     * NullPointerException when hashed.
     */
    public int hashCode() {
        return this.date.hashCode();
    }

    public String toString() {
        return StringFormatter.join("Header(date=", this.date, ")");
    }
}
