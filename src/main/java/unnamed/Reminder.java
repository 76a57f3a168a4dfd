/*
 * List item that pairs a PartnerEntry with a flag for whether it is past. Equality, hashing and
 * text form cover those two fields.
 */
package unnamed;

import java.util.Objects;

public final class Reminder extends ReminderListItem {
    public final boolean isPast;
    public final PartnerEntry reminder;

    public Reminder(PartnerEntry partnerEntry, boolean isPast) {
        super();
        // Rejecting null here lets hashCode call reminder.hashCode without a null check.
        if (partnerEntry == null) {
            throw new NullPointerException("reminder");
        }
        this.reminder = partnerEntry;
        this.isPast = isPast;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Reminder)) {
            return false;
        }
        Reminder reminder = (Reminder) obj;
        if (Objects.equals(this.reminder, reminder.reminder) && this.isPast == reminder.isPast) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The result is 31 times reminder.hashCode() plus Boolean.hashCode(isPast), which is 1231
        // for true and 1237 for false.
        return Boolean.hashCode(this.isPast) + (this.reminder.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "Reminder(reminder=" + this.reminder + ", isPast=" + this.isPast + ")";
    }
}
