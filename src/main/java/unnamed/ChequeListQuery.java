/*
 * Immutable value holding twelve cheque fields: identifiers, status, bank, amount, due date, the
 * issuing and receiving parties and their national codes. equals, hashCode and toString each cover
 * all twelve fields in declaration order, so two instances compare equal only when every field
 * matches.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ChequeListQuery {
    public final String chequeId;
    /**
     * A primitive int, so equals compares it with != and hashCode adds it directly instead of
     * calling hashCode on it.
     */
    public final int chequeStatus;
    /**
     * Boxed and nullable, unlike chequeStatus. It is compared through areEqual, so two distinct
     * Integer objects holding the same value count as equal.
     */
    public final Integer chequeBankId;
    /**
     * A primitive long. It is hashed with Long.hashCode, which folds the upper 32 bits into the
     * lower ones, so a credit of 5 hashes to 5.
     */
    public final long credit;
    public final String dueDate;
    public final String sayadiId;
    public final String issuerPartnerName;
    public final String receiverPartnerName;
    public final String billType;
    public final String bankAccountName;
    public final String issuerNationalCode;
    public final String receiverNationalCode;

    public ChequeListQuery(String chequeId,
                           int chequeStatus,
                           Integer chequeBankId,
                           long credit,
                           String dueDate,
                           String sayadiId,
                           String issuerPartnerName,
                           String receiverPartnerName,
                           String billType,
                           String bankAccountName,
                           String issuerNationalCode,
                           String receiverNationalCode) {
        this.chequeId = chequeId;
        this.chequeStatus = chequeStatus;
        this.chequeBankId = chequeBankId;
        this.credit = credit;
        this.dueDate = dueDate;
        this.sayadiId = sayadiId;
        this.issuerPartnerName = issuerPartnerName;
        this.receiverPartnerName = receiverPartnerName;
        this.billType = billType;
        this.bankAccountName = bankAccountName;
        this.issuerNationalCode = issuerNationalCode;
        this.receiverNationalCode = receiverNationalCode;
    }

    @Override
    public String toString() {
        return "ChequeListQueryModel(chequeId=" + this.chequeId
                + ", chequeStatus=" + this.chequeStatus
                + ", chequeBankId=" + this.chequeBankId
                + ", credit=" + this.credit
                + ", dueDate=" + this.dueDate
                + ", sayadiId=" + this.sayadiId
                + ", issuerPartnerName=" + this.issuerPartnerName
                + ", receiverPartnerName=" + this.receiverPartnerName
                + ", billType=" + this.billType
                + ", bankAccountName=" + this.bankAccountName
                + ", issuerNationalCode=" + this.issuerNationalCode
                + ", receiverNationalCode=" + this.receiverNationalCode
                + ")";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // The pattern binding casts obj to other in the same step; a null obj fails instanceof, so
        // the method returns false.
        if (!(obj instanceof ChequeListQuery other)) return false;

        // Checks run in field order and stop at the first mismatch. Every reference field goes
        // through Intrinsics.areEqual, so a null on both sides counts as a match.
        if (!Intrinsics.areEqual(this.chequeId, other.chequeId)) return false;
        if (this.chequeStatus != other.chequeStatus) return false;
        if (!Intrinsics.areEqual(this.chequeBankId, other.chequeBankId)) return false;
        if (this.credit != other.credit) return false;
        if (!Intrinsics.areEqual(this.dueDate, other.dueDate)) return false;
        if (!Intrinsics.areEqual(this.sayadiId, other.sayadiId)) return false;
        if (!Intrinsics.areEqual(this.issuerPartnerName, other.issuerPartnerName)) return false;
        if (!Intrinsics.areEqual(this.receiverPartnerName, other.receiverPartnerName)) return false;
        if (!Intrinsics.areEqual(this.billType, other.billType)) return false;
        if (!Intrinsics.areEqual(this.bankAccountName, other.bankAccountName)) return false;
        if (!Intrinsics.areEqual(this.issuerNationalCode, other.issuerNationalCode)) return false;
        if (!Intrinsics.areEqual(this.receiverNationalCode, other.receiverNationalCode)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with a multiplier of 31: each step is result = 31
        // * result + fieldHash, and a null reference field adds 0. For example, if chequeId hashes
        // to h and chequeStatus is 2, result is 31h + 2 before chequeBankId is added.
        int result = this.chequeId.hashCode();
        result = 31 * result + this.chequeStatus;
        result = 31 * result + (this.chequeBankId == null ? 0 : this.chequeBankId.hashCode());
        result = 31 * result + Long.hashCode(this.credit);
        result = 31 * result + (this.dueDate == null ? 0 : this.dueDate.hashCode());
        result = 31 * result + (this.sayadiId == null ? 0 : this.sayadiId.hashCode());
        result = 31 * result + (this.issuerPartnerName == null ? 0 : this.issuerPartnerName.hashCode());
        result = 31 * result + (this.receiverPartnerName == null ? 0 : this.receiverPartnerName.hashCode());
        result = 31 * result + (this.billType == null ? 0 : this.billType.hashCode());
        result = 31 * result + (this.bankAccountName == null ? 0 : this.bankAccountName.hashCode());
        result = 31 * result + (this.issuerNationalCode == null ? 0 : this.issuerNationalCode.hashCode());
        result = 31 * result + (this.receiverNationalCode == null ? 0 : this.receiverNationalCode.hashCode());
        return result;
    }
}
