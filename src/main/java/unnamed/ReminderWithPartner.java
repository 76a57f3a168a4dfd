/*
 * Value pairing a reminder item with a partner name, with equality and hashing over both.
 */
package unnamed;

public final class ReminderWithPartner {
    public final String partnerName;
    public final ReminderItem reminder;

    public ReminderWithPartner(ReminderItem reminderItem, String partnerName2) {
        this.reminder = reminderItem;
        this.partnerName = partnerName2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReminderWithPartner)) {
            return false;
        }
        ReminderWithPartner reminderWithPartner = (ReminderWithPartner) obj;
        // reminder must be non-null here and in hashCode, because both methods call it directly.
        if (!this.reminder.equals(reminderWithPartner.reminder)) {
            return false;
        }
        return ObjectUtils.areEqual(this.partnerName, reminderWithPartner.partnerName);
    }

    public final int hashCode() {
        // Partner name hash plus 31 times the reminder hash; for example, hashes of 5 and 2 give 5
        // + 62 = 67.
        return this.partnerName.hashCode() + (this.reminder.hashCode() * 31);
    }

    public final String toString() {
        return "ReminderWithPartner(reminder=" + this.reminder + ", partnerName=" + this.partnerName + ")";
    }
}
