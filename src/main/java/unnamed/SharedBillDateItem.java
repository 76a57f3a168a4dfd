/*
 * Bill list entry carrying a date string, with equality and hashing based on that string.
 */
package unnamed;

import java.util.Objects;

public final class SharedBillDateItem extends BillListItem {
    public final String date;

    public SharedBillDateItem(String date) {
        // Throws NullPointerException for a null date, which lets hashCode skip null checks.
        date.getClass();
        this.date = date;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SharedBillDateItem)) {
            return false;
        }
        SharedBillDateItem dateItem = (SharedBillDateItem) obj;
        if (!Objects.equals(this.date, dateItem.date)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.date.hashCode();
    }

    public String toString() {
        // new SharedBillDateItem("x") prints as DateItem(date=x).
        return "DateItem(date=" + this.date + ")";
    }
}
