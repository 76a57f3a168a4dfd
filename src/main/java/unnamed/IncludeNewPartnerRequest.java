/*
 * Value object that carries a partner string and a count, with equality, hashing and a readable
 * form built from both fields.
 */
package unnamed;

public final class IncludeNewPartnerRequest extends BaseStateValue {
    public final String newPartner;
    public final int count;

    public IncludeNewPartnerRequest(String newPartner, int count) {
        this.newPartner = newPartner;
        this.count = count;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof IncludeNewPartnerRequest) {
                IncludeNewPartnerRequest request = (IncludeNewPartnerRequest) other;
                // Throws NullPointerException when this newPartner is null; a null newPartner on
                // the other object just gives false.
                if (newPartner.equals(request.newPartner)) {
                    if (count == request.count) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes 31 times the partner hash plus the count; for example, "a" (hash 97) with count
        // 2 gives 97 * 31 + 2 = 3009.
        return Integer.hashCode(count) + (this.newPartner.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "INCLUDE_NEW_PARTNER(newPartner=" + newPartner + ", count=" + count + ")";
    }
}
