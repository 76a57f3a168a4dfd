/*
 * Immutable value holder for a bank's name, logo resource id and numeric id, with equality,
 * hashing and string form over all three fields.
 */
package unnamed;

public final class BankModel {
    public final String name;
    public final int bankId;
    public final int logoRes;

    /**
     * The argument order is name, logoRes, id, so bankId takes the third argument.
     */
    public BankModel(String name, int logoRes, int id) {
        this.name = name;
        this.logoRes = logoRes;
        this.bankId = id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof BankModel)) {
                return false;
            }
            BankModel bankModel = (BankModel) obj;
            // A null name on this instance throws NullPointerException; a null name only on the
            // other instance just gives false.
            if (!this.name.equals(bankModel.name) || this.logoRes != bankModel.logoRes || this.bankId != bankModel.bankId) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines name, logoRes and bankId with multiplier 31; e.g. name hash 1, logoRes 2,
        // bankId 3 give (2 + 1 * 31) * 31 + 3 = 1026.
        return Integer.hashCode(this.bankId) + (Integer.hashCode(this.logoRes) + this.name.hashCode() * 31) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BankModel(name=");
        sb.append(this.name);
        sb.append(", logoRes=");
        sb.append(this.logoRes);
        sb.append(", bankId=");
        return sb.append(this.bankId).append(")").toString();
    }
}
