/*
 * A list item carrying one created string, with value equality on that string.
 */
package unnamed;

import java.util.Objects;

public final class DateItems3 extends ListItem {
    public final String created;

    public DateItems3(String created) {
        // Calling getClass fails fast with NullPointerException on a null string, which keeps the
        // later hashCode call from failing.
        created.getClass();
        this.created = created;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An instanceof check, so subclasses can compare equal.
        if (!(obj instanceof DateItems3)) {
            return false;
        }
        if (!Objects.equals(this.created, ((DateItems3) obj).created)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.created.hashCode();
    }

    @Override
    public final String toString() {
        return StringFormatter2.concat("DateItems(created=", this.created, ")");
    }
}
