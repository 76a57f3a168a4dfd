/*
 * Immutable row model for a cheque list. It holds fourteen values: the cheque id, credit, status,
 * bank id and name, due date, sayadiId, the issuer and receiver names and national codes, bill
 * type, a bank logo int and an account name. Equality, hashing and text output each cover all
 * fourteen fields in the same order. Only chequeId and chequeStatus are required; the other object
 * fields may be null.
 */
package unnamed;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import net.galrevo.booking.cheque.domain.model.ChequeId;
import net.galrevo.booking.cheque.domain.model.ChequeStatus;

public final class ChequeListItem {
    public final String bankAccountName;
    public final int bankLogo;
    public final String billType;
    public final Integer chequeBankId;
    public final String chequeBankName;
    public final String chequeId;
    public final ChequeStatus chequeStatus;
    public final long credit;
    public final String dueDate;
    public final String issuerNationalCode;
    public final String issuerPartnerName;
    public final String receiverNationalCode;
    public final String receiverPartnerName;
    public final String sayadiId;

    public ChequeListItem(String chequeId, long credit, ChequeStatus chequeStatus, Integer chequeBankId, String chequeBankName, String dueDate, String sayadiId, String issuerPartnerName, String receiverPartnerName, String issuerNationalCode, String receiverNationalCode, String billType, int bankLogo, String bankAccountName) {
        // Calling getClass() here only forces a NullPointerException when chequeId or chequeStatus
        // is null. hashCode depends on this, because it dereferences both fields without a guard.
        chequeId.getClass();
        chequeStatus.getClass();

        this.chequeId = chequeId;
        this.credit = credit;
        this.chequeStatus = chequeStatus;
        this.chequeBankId = chequeBankId;
        this.chequeBankName = chequeBankName;
        this.dueDate = dueDate;
        this.sayadiId = sayadiId;
        this.issuerPartnerName = issuerPartnerName;
        this.receiverPartnerName = receiverPartnerName;
        this.issuerNationalCode = issuerNationalCode;
        this.receiverNationalCode = receiverNationalCode;
        this.billType = billType;
        this.bankLogo = bankLogo;
        this.bankAccountName = bankAccountName;
    }

     @Override // java.lang.Object
     public final boolean equals(Object obj) {
          // The same instance is equal at once; a non-ChequeListItem argument or a null argument
          // is never equal.
          if (this != obj) {
               if (obj instanceof ChequeListItem) {
                    ChequeListItem chequeListItem = (ChequeListItem) obj;
                    // The id is compared and hashed as its String value, so equal items always
                    // hash alike.
                    if (Intrinsics.areEqual(this.chequeId, chequeListItem.chequeId)) {
                         // The primitives credit and bankLogo are compared with ==, and each
                         // nullable field uses Objects.equals, so two nulls count as equal.
                         // Evaluation stops at the first field that differs.
                         if (this.credit == chequeListItem.credit && this.chequeStatus == chequeListItem.chequeStatus && Objects.equals(this.chequeBankId, chequeListItem.chequeBankId) && Objects.equals(this.chequeBankName, chequeListItem.chequeBankName) && Objects.equals(this.dueDate, chequeListItem.dueDate) && Objects.equals(this.sayadiId, chequeListItem.sayadiId) && Objects.equals(this.issuerPartnerName, chequeListItem.issuerPartnerName) && Objects.equals(this.receiverPartnerName, chequeListItem.receiverPartnerName) && Objects.equals(this.issuerNationalCode, chequeListItem.issuerNationalCode) && Objects.equals(this.receiverNationalCode, chequeListItem.receiverNationalCode) && Objects.equals(this.billType, chequeListItem.billType) && this.bankLogo == chequeListItem.bankLogo && Objects.equals(this.bankAccountName, chequeListItem.bankAccountName)) {
                              return true;
                         }
                         return false;
                    }
                    return false;
               }
               return false;
          }
          return true;
     }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash is built as in a generated data class: each step multiplies the running value
        // by 31 and adds the next field's hash. For example, if chequeId hashes to 2 and credit is
        // 5, Long.hashCode(5) is 5 and creditHash is (5 + 2*31)*31 = 2077. Overflow wraps
        // silently, which is harmless for hashing.
        int creditHash = (Long.hashCode(this.credit) + this.chequeId.hashCode() * 31) * 31;
        // No null guard is needed here, because the constructor already rejected a null status.
        int statusHash = (this.chequeStatus.hashCode() + creditHash) * 31;
        Integer bankId = this.chequeBankId;
        // The bank id is folded in before the bank name, which keeps the field order of equals. A
        // null id or name adds 0 instead of throwing.
        int bankNameHash = ((this.chequeBankName == null ? 0 : this.chequeBankName.hashCode()) + (statusHash + (bankId == null ? 0 : bankId.hashCode())) * 31) * 31;
        String dueDate = this.dueDate;
        int dueDateHash = (bankNameHash + (dueDate == null ? 0 : dueDate.hashCode())) * 31;
        String sayadiId = this.sayadiId;
        int sayadiIdHash = (dueDateHash + (sayadiId == null ? 0 : sayadiId.hashCode())) * 31;
        String issuerPartnerName = this.issuerPartnerName;
        int issuerPartnerHash = (sayadiIdHash + (issuerPartnerName == null ? 0 : issuerPartnerName.hashCode())) * 31;
        String receiverPartnerName = this.receiverPartnerName;
        int receiverPartnerHash = (issuerPartnerHash + (receiverPartnerName == null ? 0 : receiverPartnerName.hashCode())) * 31;
        String issuerNationalCode = this.issuerNationalCode;
        int issuerCodeHash = (receiverPartnerHash + (issuerNationalCode == null ? 0 : issuerNationalCode.hashCode())) * 31;
        String receiverNationalCode = this.receiverNationalCode;
        int receiverCodeHash = (issuerCodeHash + (receiverNationalCode == null ? 0 : receiverNationalCode.hashCode())) * 31;
        String billType = this.billType;
        int billTypeHash = (receiverCodeHash + (billType == null ? 0 : billType.hashCode())) * 31;
        int bankLogoHash = (Integer.hashCode(this.bankLogo) + billTypeHash) * 31;
        String bankAccountName = this.bankAccountName;
        // The last field is added without the trailing *31, so a null bankAccountName leaves
        // bankLogoHash unchanged.
        return bankLogoHash + (bankAccountName != null ? bankAccountName.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        // The raw id String is wrapped in ChequeId(value=...) text, so the output shows it that
        // way although the field is a plain String.
        String chequeIdText = "ChequeId(value=" + this.chequeId + ")";
        StringBuilder sb = new StringBuilder("ChequeListItem(chequeId=");
        sb.append(chequeIdText);
        sb.append(", credit=");
        sb.append(this.credit);
        sb.append(", chequeStatus=");
        sb.append(this.chequeStatus);
        sb.append(", chequeBankId=");
        sb.append(this.chequeBankId);
        sb.append(", chequeBankName=").append(this.chequeBankName).append(", dueDate=").append(this.dueDate);
        sb.append(", sayadiId=").append(this.sayadiId).append(", issuerPartnerName=").append(this.issuerPartnerName);
        sb.append(", receiverPartnerName=").append(this.receiverPartnerName).append(", issuerNationalCode=").append(this.issuerNationalCode);
        sb.append(", receiverNationalCode=").append(this.receiverNationalCode).append(", billType=").append(this.billType);
        sb.append(", bankLogo=");
        sb.append(this.bankLogo);
        sb.append(", bankAccountName=");
        sb.append(this.bankAccountName);
        sb.append(")");
        return sb.toString();
    }
}
