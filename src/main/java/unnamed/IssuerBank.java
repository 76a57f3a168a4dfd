/*
 * An immutable value holding a name, a logo resource id and a bank id. Equality and hashing use
 * all three fields.
 */
package unnamed;

public final class IssuerBank {
    public final int bankId;
    public final int logoRes;
    public final String name;

    /**
     * The parameter order is name, logoRes, bankId, which differs from the order the fields are
     * declared in.
     */
    public IssuerBank(String name, int logoRes, int bankId) {
        this.name = name;
        this.logoRes = logoRes;
        this.bankId = bankId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof IssuerBank) {
            IssuerBank issuerBank = (IssuerBank) obj;
            // All three fields must match; two banks with the same id but different names are not
            // equal.
            if (this.name.equals(issuerBank.name) && this.logoRes == issuerBank.logoRes && this.bankId == issuerBank.bankId) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Computes ((31 × name hash) + logoRes) × 31 + bankId. For example, with name hash h,
        // logoRes 2 and bankId 3, this gives 961h + 65.
        return Integer.hashCode(this.bankId) + (this.name.hashCode() * 31 + Integer.hashCode(this.logoRes)) * 31;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("IssuerBank(name=");
        sb.append(this.name);
        sb.append(", logoRes=");
        sb.append(this.logoRes);
        sb.append(", bankId=");
        return sb.append(this.bankId).append(")").toString();
    }

}
