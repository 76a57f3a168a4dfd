/*
 * One-shot UI effect carrying the name of the chosen partner. Equality and hashing depend only on
 * that name.
 */
package unnamed;

public final class ContactSelectedEvent extends UiEffect {
    public final String partnerName;

    public ContactSelectedEvent(String str) {
        this.partnerName = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContactSelectedEvent)) {
            return false;
        }
        // Dereferences partnerName, so a null name throws here instead of comparing.
        return this.partnerName.equals(((ContactSelectedEvent) obj).partnerName);
    }

    @Override
    public final int hashCode() {
        return this.partnerName.hashCode();
    }

    @Override
    public final String toString() {
        return StringFormatter2.concat("ContactSelected(partnerName=", this.partnerName, ")");
    }
}
