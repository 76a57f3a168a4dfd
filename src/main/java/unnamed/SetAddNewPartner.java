/*
 * UI intent carrying one flag for whether a partner being added is new. Equality, hashing and text
 * form depend only on that flag.
 */
package unnamed;

public final class SetAddNewPartner extends UiIntent {
    public final boolean isNew;

    public SetAddNewPartner(boolean isNew) {
        this.isNew = isNew;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetAddNewPartner)) {
            return false;
        }
        return this.isNew == ((SetAddNewPartner) obj).isNew;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.isNew);
    }

    @Override
    public String toString() {
        return "SetAddNewPartner(isNew=" + this.isNew + ")";
    }
}
