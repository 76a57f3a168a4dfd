/*
 * A PartnerAction that carries a name, with equality, hash and text form based on that name alone.
 */
package unnamed;

public final class UpdatePartnerName extends PartnerAction {
    public final String name;

    public UpdatePartnerName(String str) {
        this.name = str;
    }

    public final boolean equals(Object obj) {
        // Equal when given the same instance, or another UpdatePartnerName with an equal name. A
        // null name throws NullPointerException when compared with a different instance.
        if (this != obj) {
            if (obj instanceof UpdatePartnerName) {
                if (!this.name.equals(((UpdatePartnerName) obj).name)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        return this.name.hashCode();
    }

    public final String toString() {
        return StringFormatter2.concat("UpdatePartnerName(name=", this.name, ")");
    }
}
