/*
 * Immutable snapshot of one cheque's details, built either from a full argument list or through a
 * mask-driven constructor that swaps selected arguments for defaults before delegating to the full
 * constructor. Every field is public and final, so a changed state means a new object; withPhotos
 * produces one that differs only in its photo list. equals and hashCode both cover all 23 fields,
 * so two states built from the same values compare equal and hash alike. toString prints the
 * fields in declaration order.
 */
package unnamed;

import java.util.Objects;
import java.util.ArrayList;
import java.util.List;

import net.galrevo.booking.cheque.domain.model.ChequeStatus;

/**
 * Holds no derived state: every value comes straight from a constructor argument, and the two list
 * fields are raw List references.
 */
public final class ChequeDetailState {
    public final String id;
    /**
     * A primitive long, so it is never null; the mask constructor defaults it to 0.
     */
    public final long amount;
    /**
     * Compared with == in equals and hashed without a null check, so a null status makes hashCode
     * throw a NullPointerException.
     */
    public final ChequeStatus status;
    public final String receiverPartnerName;
    public final String issuerPartnerName;
    public final String bankName;
    /**
     * Boxed so it can be null; equals treats two nulls as equal and hashCode counts null as 0.
     */
    public final Integer bankId;
    public final Integer bankLogoRes;
    public final String bankAccountName;
    public final String sayadiId;
    public final String dueDate;
    public final String receiverNationalCode;
    public final String serialNumber;
    public final String issueDate;
    /**
     * Hashed without a null check; the mask constructor supplies an empty list when bit 32768 is
     * set.
     */
    public final List attachments;
    /**
     * The mask constructor always sets this to an empty list; withPhotos is how a state gets
     * photos.
     */
    public final List photos;
    public final String billType;
    public final String issuerNationalCode;
    public final String receiverBillDate;
    public final String issuerBillDate;
    public final String transactionDate;
    public final String issuerBillId;
    public final String recipientBillId;

    /**
     * Each bit of defaultsMask stands for one parameter: 1 id, 2 amount, 4 status, 8 and 16 the
     * partner names, 64 through 16384 bankName to issueDate, 32768 attachments, and 262144 through
     * 16777216 billType to recipientBillId. A set bit replaces its argument with null, 0, PENDING
     * or an empty list. Example: defaultsMask = 6 (2 | 4) keeps every argument except amount,
     * which becomes 0, and status, which becomes PENDING; defaultsMask = 0 passes everything
     * through unchanged.
     */
    public ChequeDetailState(String id, long amount, ChequeStatus status, String receiverPartnerName, String issuerPartnerName,
                             String bankName, Integer bankId, Integer bankLogoRes, String bankAccountName, String sayadiId, String dueDate,
                             String receiverNationalCode, String serialNumber, String issueDate,
                             List attachments,
                             String billType, String issuerNationalCode, String receiverBillDate, String issuerBillDate, String transactionDate, String issuerBillId, String recipientBillId,
                             int defaultsMask) {
        // Each set bit in defaultsMask replaces the matching argument with its default; photos always start empty
        this((defaultsMask & 1) != 0 ? null : id,
                (defaultsMask & 2) != 0 ? 0L : amount,
                (defaultsMask & 4) != 0 ? ChequeStatus.PENDING : status,
                (defaultsMask & 8) != 0 ? null : receiverPartnerName,
                (defaultsMask & 16) != 0 ? null : issuerPartnerName,
                (defaultsMask & 64) != 0 ? null : bankName,
                (defaultsMask & 128) != 0 ? null : bankId,
                (defaultsMask & 256) != 0 ? null : bankLogoRes,
                (defaultsMask & 512) != 0 ? null : bankAccountName,
                (defaultsMask & 1024) != 0 ? null : sayadiId,
                (defaultsMask & 2048) != 0 ? null : dueDate,
                (defaultsMask & 4096) != 0 ? null : receiverNationalCode,
                (defaultsMask & 8192) != 0 ? null : serialNumber,
                (defaultsMask & 16384) != 0 ? null : issueDate,
                (32768 & defaultsMask) != 0 ? kotlin.collections.CollectionsKt.emptyList() : attachments,
                kotlin.collections.CollectionsKt.emptyList(),
                (262144 & defaultsMask) != 0 ? null : billType,
                (524288 & defaultsMask) != 0 ? null : issuerNationalCode,
                (1048576 & defaultsMask) != 0 ? null : receiverBillDate,
                (2097152 & defaultsMask) != 0 ? null : issuerBillDate,
                (4194304 & defaultsMask) != 0 ? null : transactionDate,
                (8388608 & defaultsMask) != 0 ? null : issuerBillId,
                (16777216 & defaultsMask) != 0 ? null : recipientBillId);
    }

    /**
     * Copies each field of chequeDetailState into a new state except photos, which takes the given
     * list; the original is left unchanged, and the attachments list is the same reference in
     * both. Example: applied to a state from the mask constructor, it replaces that state's empty
     * photo list with the given one.
     */
    public static ChequeDetailState withPhotos(ChequeDetailState chequeDetailState, ArrayList photos) {
        return new ChequeDetailState(
                chequeDetailState.id,
                chequeDetailState.amount,
                chequeDetailState.status,
                chequeDetailState.receiverPartnerName,
                chequeDetailState.issuerPartnerName,
                chequeDetailState.bankName,
                chequeDetailState.bankId,
                chequeDetailState.bankLogoRes,
                chequeDetailState.bankAccountName,
                chequeDetailState.sayadiId,
                chequeDetailState.dueDate,
                chequeDetailState.receiverNationalCode,
                chequeDetailState.serialNumber,
                chequeDetailState.issueDate,
                chequeDetailState.attachments,
                photos,
                chequeDetailState.billType,
                chequeDetailState.issuerNationalCode,
                chequeDetailState.receiverBillDate,
                chequeDetailState.issuerBillDate,
                chequeDetailState.transactionDate,
                chequeDetailState.issuerBillId,
                chequeDetailState.recipientBillId
        );
    }

    /**
     * Assigns each argument to its field as is, with no null checks and no defensive copies, so
     * later changes to a passed list show through this state.
     */
    public ChequeDetailState(String id, long amount, ChequeStatus status, String receiverPartnerName, String issuerPartnerName, String bankName, Integer bankId, Integer bankLogoRes, String bankAccountName, String sayadiId, String dueDate, String receiverNationalCode, String serialNumber, String issueDate, List attachments, List photos, String billType, String issuerNationalCode, String receiverBillDate, String issuerBillDate, String transactionDate, String issuerBillId, String recipientBillId) {
        this.id = id;
        this.amount = amount;
        this.status = status;
        this.receiverPartnerName = receiverPartnerName;
        this.issuerPartnerName = issuerPartnerName;
        this.bankName = bankName;
        this.bankId = bankId;
        this.bankLogoRes = bankLogoRes;
        this.bankAccountName = bankAccountName;
        this.sayadiId = sayadiId;
        this.dueDate = dueDate;
        this.receiverNationalCode = receiverNationalCode;
        this.serialNumber = serialNumber;
        this.issueDate = issueDate;
        this.attachments = attachments;
        this.photos = photos;

        this.billType = billType;
        this.issuerNationalCode = issuerNationalCode;
        this.receiverBillDate = receiverBillDate;
        this.issuerBillDate = issuerBillDate;
        this.transactionDate = transactionDate;
        this.issuerBillId = issuerBillId;
        this.recipientBillId = recipientBillId;
    }

    /**
     * Returns true for the same instance, and otherwise only when obj is a ChequeDetailState whose
     * 23 fields all match: status by ==, amount by value, and the rest through Objects.equals, so
     * two nulls count as equal and lists compare element by element.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ChequeDetailState) {
                ChequeDetailState chequeDetailState = (ChequeDetailState) obj;
                // The comparison is split over two conditions, and failing either gives false; a
                // new field must be added to one of them and to hashCode.
                if (Objects.equals(this.id, chequeDetailState.id) && this.amount == chequeDetailState.amount && this.status == chequeDetailState.status && Objects.equals(this.receiverPartnerName, chequeDetailState.receiverPartnerName) && Objects.equals(this.issuerPartnerName, chequeDetailState.issuerPartnerName) && Objects.equals(this.bankName, chequeDetailState.bankName) && Objects.equals(this.bankId, chequeDetailState.bankId) && Objects.equals(this.bankLogoRes, chequeDetailState.bankLogoRes) && Objects.equals(this.bankAccountName, chequeDetailState.bankAccountName) && Objects.equals(this.sayadiId, chequeDetailState.sayadiId) && Objects.equals(this.dueDate, chequeDetailState.dueDate) && Objects.equals(this.receiverNationalCode, chequeDetailState.receiverNationalCode) && Objects.equals(this.serialNumber, chequeDetailState.serialNumber) && Objects.equals(this.issueDate, chequeDetailState.issueDate) && Objects.equals((Object) this.attachments, (Object) chequeDetailState.attachments) && Objects.equals((Object) this.photos, (Object) chequeDetailState.photos)) {
                    if (Objects.equals(this.billType, chequeDetailState.billType) && Objects.equals(this.issuerNationalCode, chequeDetailState.issuerNationalCode) && Objects.equals(this.receiverBillDate, chequeDetailState.receiverBillDate) && Objects.equals(this.issuerBillDate, chequeDetailState.issuerBillDate) && Objects.equals(this.transactionDate, chequeDetailState.transactionDate) && Objects.equals(this.issuerBillId, chequeDetailState.issuerBillId) && Objects.equals(this.recipientBillId, chequeDetailState.recipientBillId)) {
                        return true;
                    }
                    return false;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in declaration order as result * 31 + fieldHash, with null fields
     * contributing 0, which keeps it consistent with equals. Status, attachments and photos are
     * dereferenced directly, so each must be non-null here.
     */
    public final int hashCode() {
        String str = this.id;
        // A null id hashes as 0, and amount is folded in through Long.hashCode rather than
        // truncated to int.
        int result = ((str == null ? 0 : str.hashCode()) * 31 + Long.hashCode(this.amount)) * 31;
        result = (this.status.hashCode() + result) * 31;
        result = (result + (this.receiverPartnerName == null ? 0 : this.receiverPartnerName.hashCode())) * 31;
        // 961 = 31 * 31: two fields that are always null contribute nothing
        result = (result + (this.issuerPartnerName == null ? 0 : this.issuerPartnerName.hashCode())) * 961;
        result = (result + (this.bankName == null ? 0 : this.bankName.hashCode())) * 31;
        result = (result + (this.bankId == null ? 0 : this.bankId.hashCode())) * 31;
        result = (result + (this.bankLogoRes == null ? 0 : this.bankLogoRes.hashCode())) * 31;
        result = (result + (this.bankAccountName == null ? 0 : this.bankAccountName.hashCode())) * 31;
        result = (result + (this.sayadiId == null ? 0 : this.sayadiId.hashCode())) * 31;
        result = (result + (this.dueDate == null ? 0 : this.dueDate.hashCode())) * 31;
        result = (result + (this.receiverNationalCode == null ? 0 : this.receiverNationalCode.hashCode())) * 31;
        result = (result + (this.serialNumber == null ? 0 : this.serialNumber.hashCode())) * 31;
        result = (result + (this.issueDate == null ? 0 : this.issueDate.hashCode())) * 31;
        // List.hashCode depends on the elements, so mutating a list after the state holds it
        // changes this hash.
        result = (result + this.attachments.hashCode()) * 31;
        result = (result + this.photos.hashCode()) * 961;
        result = (result + (this.billType == null ? 0 : this.billType.hashCode())) * 31;
        result = (result + (this.issuerNationalCode == null ? 0 : this.issuerNationalCode.hashCode())) * 31;
        result = (result + (this.receiverBillDate == null ? 0 : this.receiverBillDate.hashCode())) * 31;
        result = (result + (this.issuerBillDate == null ? 0 : this.issuerBillDate.hashCode())) * 31;
        result = (result + (this.transactionDate == null ? 0 : this.transactionDate.hashCode())) * 31;
        result = (result + (this.issuerBillId == null ? 0 : this.issuerBillId.hashCode())) * 31;
        return result + (this.recipientBillId == null ? 0 : this.recipientBillId.hashCode());
    }

    /**
     * Appends each field after its label in declaration order; null references print as "null"
     * through StringBuilder.append.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("ChequeDetailState(id=");
        sb.append(this.id);
        sb.append(", amount=");
        sb.append(this.amount);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", receiverPartnerName=");
        sb.append(this.receiverPartnerName);
        sb.append(", issuerPartnerName=");
        sb.append(this.issuerPartnerName);
        sb.append(", bookName=null, bankName=");
        sb.append(this.bankName);
        sb.append(", bankId=");
        sb.append(this.bankId);
        sb.append(", bankLogoRes=");
        sb.append(this.bankLogoRes);
        sb.append(", bankAccountName=");
        sb.append(this.bankAccountName);
        sb.append(", sayadiId=");
        sb.append(this.sayadiId);
        sb.append(", dueDate=");
        sb.append(this.dueDate);
        sb.append(", receiverNationalCode=");
        sb.append(this.receiverNationalCode);
        sb.append(", serialNumber=");
        sb.append(this.serialNumber);
        sb.append(", issueDate=");
        sb.append(this.issueDate);
        sb.append(", attachments=");
        sb.append(this.attachments);
        sb.append(", photos=");
        sb.append(this.photos);
        sb.append(", photosError=null, billType=");
        sb.append(this.billType);
        sb.append(", issuerNationalCode=");
        sb.append(this.issuerNationalCode);
        sb.append(", receiverBillDate=");
        sb.append(this.receiverBillDate);
        sb.append(", issuerBillDate=");
        sb.append(this.issuerBillDate);
        sb.append(", transactionDate=");
        sb.append(this.transactionDate);
        sb.append(", issuerBillId=");
        sb.append(this.issuerBillId);
        sb.append(", recipientBillId=");
        sb.append(this.recipientBillId);
        sb.append(")");
        return sb.toString();
    }
}
