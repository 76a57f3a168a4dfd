/*
 * Value object carrying a single flag, isNew, as a partner action; two instances are equal exactly
 * when their flags match, and the hash and string form come from that flag alone.
 */
package unnamed;

public final class AddNewPartnerAction extends PartnerAction {
    public final boolean isNew;

    public AddNewPartnerAction(boolean isNew) {
        this.isNew = isNew;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof test also rejects null.
        if (!(other instanceof AddNewPartnerAction)) {
            return false;
        }
        AddNewPartnerAction that = (AddNewPartnerAction) other;
        return this.isNew == that.isNew;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isNew);
    }

    @Override
    public final String toString() {
        return "SetAddNewPartner(isNew=" + this.isNew + ")";
    }
}
