/*
 * Links a cheque to a bill for a partner, carrying a value and a deleted flag. Equality and
 * hashing use all five fields.
 */
package unnamed;

import java.util.Objects;

public final class ChequeBillEntity {
    public final String billId;
    public final String chequeId;
    public final String value;
    public final boolean deleted;
    public final String partnerId;

    /**
     * The parameter order differs from the field order: chequeId comes first, then billId,
     * partnerId, value and deleted.
     */
    public ChequeBillEntity(String chequeId, String billId, String partnerId, String value, boolean deleted) {
        this.chequeId = chequeId;
        this.billId = billId;
        this.partnerId = partnerId;
        this.value = value;
        this.deleted = deleted;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ChequeBillEntity)) {
                return false;
            }
            ChequeBillEntity that = (ChequeBillEntity) other;
            // Objects.equals is used for the strings, so two null fields count as equal.
            if (!Objects.equals(this.chequeId, that.chequeId) || !Objects.equals(this.billId, that.billId) || !Objects.equals(this.partnerId, that.partnerId) || !Objects.equals(this.value, that.value) || this.deleted != that.deleted) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiply-by-31 chain over chequeId, billId, partnerId and value, then
        // adds Boolean.hashCode of deleted (1231 for true, 1237 for false). Each string is
        // dereferenced, so all four must be non-null here.
        return Boolean.hashCode(this.deleted) + (((((this.chequeId.hashCode() * 31) + this.billId.hashCode()) * 31 + this.partnerId.hashCode()) * 31 + this.value.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        // The value field is printed under the label v.
        return "ChequeBillEntity(chequeId=" + this.chequeId + ", billId=" + this.billId + ", partnerId=" + this.partnerId + ", v=" + this.value + ", deleted=" + this.deleted + ")";
    }
}
