/*
 * Immutable value holding a count and a money total for four groups: all cheques, paid, received
 * and spent. Equality, hashing and the printed form each cover all eight fields in the same order,
 * so two summaries with the same numbers can be used interchangeably as map keys or when detecting
 * a change.
 */
package unnamed;

public final class ChequeListSummary {
    /**
     * Counts are int and amounts are long; nothing here checks that a group count stays within the
     * total or that an amount is non-negative.
     */
    public final int totalCount;
    public final long totalAmount;
    public final int paidCount;
    public final long paidAmount;
    public final int receivedCount;
    public final long receivedAmount;
    public final int spentCount;
    public final long spentAmount;

    public ChequeListSummary(int totalCount, long totalAmount, int paidCount, long paidAmount, int receivedCount, long receivedAmount, int spentCount, long spentAmount) {
        this.totalCount = totalCount;
        this.totalAmount = totalAmount;
        this.paidCount = paidCount;
        this.paidAmount = paidAmount;
        this.receivedCount = receivedCount;
        this.receivedAmount = receivedAmount;
        this.spentCount = spentCount;
        this.spentAmount = spentAmount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChequeListSummary)) {
            return false;
        }
        ChequeListSummary chequeListSummary = (ChequeListSummary) obj;
        // Compares field by field with ==; because the class is final, the instanceof check admits
        // only this exact type.
        return this.totalCount == chequeListSummary.totalCount && this.totalAmount == chequeListSummary.totalAmount && this.paidCount == chequeListSummary.paidCount && this.paidAmount == chequeListSummary.paidAmount && this.receivedCount == chequeListSummary.receivedCount && this.receivedAmount == chequeListSummary.receivedAmount && this.spentCount == chequeListSummary.spentCount && this.spentAmount == chequeListSummary.spentAmount;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier chain in int arithmetic that wraps on overflow; Long.hashCode
        // folds the high and low 32 bits, so spentAmount 5 with all else zero hashes to 5, while
        // totalCount 1 alone gives 31^7 wrapped to 1742810335.
        int result = Integer.hashCode(this.totalCount);
        result = result * 31 + Long.hashCode(this.totalAmount);
        result = result * 31 + Integer.hashCode(this.paidCount);
        result = result * 31 + Long.hashCode(this.paidAmount);
        result = result * 31 + Integer.hashCode(this.receivedCount);
        result = result * 31 + Long.hashCode(this.receivedAmount);
        result = result * 31 + Integer.hashCode(this.spentCount);
        return result * 31 + Long.hashCode(this.spentAmount);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ChequeListSummaryQueryModel(totalCount=");
        sb.append(this.totalCount);
        sb.append(", totalAmount=");
        sb.append(this.totalAmount);
        sb.append(", paidCount=");
        sb.append(this.paidCount);
        sb.append(", paidAmount=");
        sb.append(this.paidAmount);
        sb.append(", receivedCount=");
        sb.append(this.receivedCount);
        sb.append(", receivedAmount=");
        sb.append(this.receivedAmount);
        sb.append(", spentCount=");
        sb.append(this.spentCount);
        sb.append(", spentAmount=");
        sb.append(this.spentAmount);
        sb.append(")");
        return sb.toString();
    }
}
