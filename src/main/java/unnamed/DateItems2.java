/*
 * List item holding a creation string, with equality and hashing based only on that string.
 */
package unnamed;

public final class DateItems2 extends BaseListItem {
    public final String created;

    public DateItems2(String created) {
        super();
        // Calling getClass() throws NullPointerException for a null argument, so created is never
        // null after construction.
        created.getClass();
        this.created = created;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {

            return true;
        }
        if (!(obj instanceof DateItems2)) {
            return false;
        }
        DateItems2 other = (DateItems2) obj;
        if (!NullSafe.safeEquals(this.created, other.created)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Safe to call without a null check because the constructor rejects null.
        return this.created.hashCode();
    }

    @Override
    public final String toString() {
       return StringFormatter.concat("DateItems(created=", this.created, ")");
    }
}
