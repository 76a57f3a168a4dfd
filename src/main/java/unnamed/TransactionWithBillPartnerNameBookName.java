/*
 * An immutable row combining one transaction with its optional bill, partner and book names,
 * deletion flags, cheque status, invoice number and category. The recordId field is the only
 * mutable field. Equality and hashing cover every constructor value in declaration order of the
 * parameters. The recordId is left out of equals, hashCode and toString, so rows differing only in
 * recordId compare equal.
 */
package unnamed;

import java.util.Objects;
import net.galrevo.booking.cheque.domain.model.ChequeStatus;
import net.galrevo.booking.entities.bill.BillEntity;

public final class TransactionWithBillPartnerNameBookName implements TransactionEntry {
    /**
     * May be null; equals and hashCode handle it null-safely.
     */
    public final BillEntity bill;
    /**
     * True when the book is marked deleted; this flag is independent of bookName, which may still
     * be set.
     */
    public final boolean bookDeleted;
    public final String bookName;
    public final ChequeCategory incomeExpenseCategory;
    public final Long invoiceNumber;
    public final String partnerName;
    public final ChequeStatus chequeStatus;
    /**
     * Dereferenced directly in equals and hashCode, so it must be non-null.
     */
    public final BankTransaction2 transaction;
    public final boolean partnerDeleted;
    // The id of the income/expense record booked through this transaction (null for others); read
    // from the list query's record_id column, and opened by a tap on the row.
    public String recordId;

    /**
     * The parameter order differs from the field declaration order; the transaction comes first
     * and the category last.
     */
    public TransactionWithBillPartnerNameBookName(BankTransaction2 transaction, BillEntity bill, String partnerName, boolean partnerDeleted, String bookName, boolean bookDeleted, ChequeStatus chequeStatus, Long invoiceNumber, ChequeCategory incomeExpenseCategory) {
        this.transaction = transaction;
        this.bill = bill;
        this.partnerName = partnerName;
        this.partnerDeleted = partnerDeleted;
        this.bookName = bookName;
        this.bookDeleted = bookDeleted;
        this.chequeStatus = chequeStatus;
        this.invoiceNumber = invoiceNumber;
        this.incomeExpenseCategory = incomeExpenseCategory;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof TransactionWithBillPartnerNameBookName) {
            TransactionWithBillPartnerNameBookName transactionWithBillPartnerNameBookName = (TransactionWithBillPartnerNameBookName) obj;
            // The cheque status is compared by identity, which is exact for enum constants. Every
            // nullable reference uses Objects.equals.
            if (this.transaction.equals(transactionWithBillPartnerNameBookName.transaction) && Objects.equals(this.bill, transactionWithBillPartnerNameBookName.bill) && Objects.equals(this.partnerName, transactionWithBillPartnerNameBookName.partnerName) && this.partnerDeleted == transactionWithBillPartnerNameBookName.partnerDeleted && Objects.equals(this.bookName, transactionWithBillPartnerNameBookName.bookName) && this.bookDeleted == transactionWithBillPartnerNameBookName.bookDeleted && this.chequeStatus == transactionWithBillPartnerNameBookName.chequeStatus && Objects.equals(this.invoiceNumber, transactionWithBillPartnerNameBookName.invoiceNumber) && Objects.equals(this.incomeExpenseCategory, transactionWithBillPartnerNameBookName.incomeExpenseCategory)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Each step multiplies the running total by 31 before adding the next field, in
        // constructor order, and null fields add 0. With only a transaction of hash t set and both
        // flags false, the result is t × 31⁸ plus 2 × Boolean.hashCode(false) weighted by their
        // positions.
        int hashCode = this.transaction.hashCode() * 31;
        BillEntity accountSelection = this.bill;
        int hashCode2 = (hashCode + (accountSelection == null ? 0 : accountSelection.hashCode())) * 31;
        String str = this.partnerName;
        // Both the partner name and the partner-deleted flag are folded in here before the next
        // multiply.
        int combineHash = (Boolean.hashCode(this.partnerDeleted) + (hashCode2 + (str == null ? 0 : str.hashCode())) * 31) * 31;
        String str2 = this.bookName;
        int combineHash2 = (Boolean.hashCode(this.bookDeleted) + (combineHash + (str2 == null ? 0 : str2.hashCode())) * 31) * 31;
        ChequeStatus chequeStatus2 = this.chequeStatus;
        int hashCode3 = (combineHash2 + (chequeStatus2 == null ? 0 : chequeStatus2.hashCode())) * 31;
        Long l = this.invoiceNumber;
        int hashCode4 = (hashCode3 + (l == null ? 0 : l.hashCode())) * 31;
        ChequeCategory chequeCategory = this.incomeExpenseCategory;
        return hashCode4 + (chequeCategory != null ? chequeCategory.hashCode() : 0);
    }

    public final String toString() {
        BankTransaction2 bankTransaction2 = this.transaction;
        BillEntity accountSelection = this.bill;
        String str = this.partnerName;
        boolean z = this.partnerDeleted;
        String str2 = this.bookName;
        boolean z2 = this.bookDeleted;
        ChequeStatus chequeStatus2 = this.chequeStatus;
        Long l = this.invoiceNumber;
        ChequeCategory chequeCategory = this.incomeExpenseCategory;
        // Lists fields in constructor order; null fields print as "null".
        StringBuilder sb = new StringBuilder("TransactionWithBillPartnerNameBookName(transaction=");
        sb.append(bankTransaction2);
        sb.append(", bill=");
        sb.append(accountSelection);
        sb.append(", partnerName=");
        sb.append(str);
        sb.append(", partnerDeleted=");
        sb.append(z);
        sb.append(", bookName=");
        sb.append(str2);
        sb.append(", bookDeleted=");
        sb.append(z2);
        sb.append(", chequeStatus=");
        sb.append(chequeStatus2);
        sb.append(", invoiceNumber=");
        sb.append(l);
        sb.append(", incomeExpenseCategory=");
        sb.append(chequeCategory);
        sb.append(")");
        return sb.toString();
    }

}
