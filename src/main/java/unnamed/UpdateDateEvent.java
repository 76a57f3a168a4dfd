/*
 * p29 event carrying a JalaliDate with value semantics. Two events are equal when their dates are
 * equal, hashCode is the date's hash, and toString wraps the date's own text in
 * UpdateDate(date=...).
 */
package unnamed;

public final class UpdateDateEvent
extends p29 {
    public final JalaliDate date;

    public UpdateDateEvent(JalaliDate jalaliDate) {
        this.date = jalaliDate;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof UpdateDateEvent) {
                UpdateDateEvent other = (UpdateDateEvent)object;
                if (this.date.equals(other.date)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.date.hashCode();
    }

    @Override
    public final String toString() {
        return "UpdateDate(date=" + this.date + ")";
    }
}
