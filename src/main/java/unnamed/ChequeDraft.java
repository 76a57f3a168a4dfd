/*
 * Immutable record pairing a BankTransaction2 with its bill, partner and book names and their
 * deletion flags, a cheque status, an invoice number and a category. Every field is public final
 * and set once in the constructor. equals, hashCode and toString are written by hand over all nine
 * fields in the same order.
 */
package unnamed;

import net.galrevo.booking.entities.bill.BillEntity;

import net.galrevo.booking.cheque.domain.model.ChequeStatus;

public final class ChequeDraft {
    public final BankTransaction2 transaction;
    public final BillEntity billEntity;
    public final String partnerName;
    public final boolean partnerDeleted;
    public final String bookName;
    public final boolean bookDeleted;
    public final ChequeStatus chequeStatus;
    public final Long invoiceNumber;
    public final ChequeCategory incomeExpenseCategory;

    public ChequeDraft(BankTransaction2 transaction, BillEntity billEntity, String partnerName, boolean partnerDeleted, String bookName, boolean bookDeleted, ChequeStatus chequeStatus, Long invoiceNumber, ChequeCategory incomeExpenseCategory) {
        this.transaction = transaction;
        this.billEntity = billEntity;
        this.partnerName = partnerName;
        this.partnerDeleted = partnerDeleted;
        this.bookName = bookName;
        this.bookDeleted = bookDeleted;
        this.chequeStatus = chequeStatus;
        this.invoiceNumber = invoiceNumber;
        this.incomeExpenseCategory = incomeExpenseCategory;
    }

    @Override
    public final boolean equals(Object o) {
        // The identity check returns true at once. Otherwise another ChequeDraft is equal only
        // when all nine fields match. transaction is compared by calling its own equals, so it
        // must be non-null. The other object fields go through BuilderUtils.safeEquals, and
        // chequeStatus is compared by reference.
        if (this != o) {
            if (o instanceof ChequeDraft) {
                ChequeDraft o2 = (ChequeDraft) o;
                if (this.transaction.equals(o2.transaction) && BuilderUtils.safeEquals(this.billEntity, o2.billEntity) && BuilderUtils.safeEquals(this.partnerName, o2.partnerName) && this.partnerDeleted == o2.partnerDeleted && BuilderUtils.safeEquals(this.bookName, o2.bookName) && this.bookDeleted == o2.bookDeleted && this.chequeStatus == o2.chequeStatus && BuilderUtils.safeEquals(this.invoiceNumber, o2.invoiceNumber) && BuilderUtils.safeEquals(this.incomeExpenseCategory, o2.incomeExpenseCategory)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from transaction.hashCode, so a null transaction throws here as well. Each later
        // step adds the next field's hash, using 0 for null, and multiplies by 31. The two
        // booleans are folded in through HashUtils.combineHash. Reordering the fields changes
        // every hash value.
        int hashCode = this.transaction.hashCode() * 31;
        BillEntity billEntity = this.billEntity;
        int hashCode2 = (hashCode + ((billEntity == null) ? 0 : billEntity.hashCode())) * 31;
        String partnerName = this.partnerName;
        int hashCode3 = HashUtils.combineHash((hashCode2 + ((partnerName == null) ? 0 : partnerName.hashCode())) * 31, 31, this.partnerDeleted);
        String bookName = this.bookName;
        int hashCode4 = HashUtils.combineHash((hashCode3 + ((bookName == null) ? 0 : bookName.hashCode())) * 31, 31, this.bookDeleted);
        ChequeStatus chequeStatus = this.chequeStatus;
        int hashCode5 = (hashCode4 + ((chequeStatus == null) ? 0 : chequeStatus.hashCode())) * 31;
        Long invoiceNumber = this.invoiceNumber;
        int hashCode6 = (hashCode5 + ((invoiceNumber == null) ? 0 : invoiceNumber.hashCode())) * 31;
        ChequeCategory incomeExpenseCategory = this.incomeExpenseCategory;
        return hashCode6 + ((incomeExpenseCategory != null) ? incomeExpenseCategory.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String bookName = this.bookName;
        String partnerName = this.partnerName;
        BillEntity billEntity = this.billEntity;
        // The text opens with the label TransactionWithBillPartnerNameBookName and lists every
        // field in declaration order. String concatenation prints any null field as null.
        return "TransactionWithBillPartnerNameBookName(transaction=" + this.transaction + ", billEntity=" + billEntity + ", partnerName=" + partnerName + ", partnerDeleted=" + this.partnerDeleted + ", bookName=" + bookName + ", bookDeleted=" + this.bookDeleted + ", chequeStatus=" + this.chequeStatus + ", invoiceNumber=" + this.invoiceNumber + ", incomeExpenseCategory=" + this.incomeExpenseCategory + ")";
    }
}
