/*
 * Partner action that carries a Jalali date and equals another UpdateDate only when their dates
 * are equal.
 */
package unnamed;

public final class UpdateDate extends PartnerAction {
    public final JalaliDate date;

    public UpdateDate(JalaliDate jalaliDate) {
        this.date = jalaliDate;
    }

    public final boolean equals(Object obj) {
        // The result stays false for null or other types; date must be non-null, since equals and
        // hashCode call it directly.
        boolean z = false;
        if (this == obj) {
            return true;
        }
        if (obj instanceof UpdateDate) {
            if (this.date.equals(((UpdateDate) obj).date)) {
                z = true;
            }
        }
        return z;
    }

    public final int hashCode() {
        return this.date.hashCode();
    }

    public final String toString() {
        return "UpdateDate(date=" + this.date + ")";
    }
}
