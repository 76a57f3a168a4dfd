/*
 * Immutable value holding cheque counts and amounts, both in total and split into paid, received
 * and spent groups. Counts are int and amounts are long. Equality compares every field, the hash
 * is consistent with that equality, and toString gives a readable form. Nothing here checks that
 * the groups add up to the totals.
 */
package unnamed;

public final class ChequeSummary {
    public final int totalCount;
    public final long totalAmount;
    public final int paidCount;
    public final long paidAmount;
    public final int receivedCount;
    public final long receivedAmount;
    public final int spentCount;
    public final long spentAmount;

    public ChequeSummary(int totalCount, long totalAmount, int paidCount, long paidAmount, int receivedCount, long receivedAmount, int spentCount, long spentAmount) {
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
        if (!(obj instanceof ChequeSummary)) {
            return false;
        }
        ChequeSummary chequeSummary = (ChequeSummary) obj;
        if (this.totalCount != chequeSummary.totalCount) {
            return false;
        }
        if (this.totalAmount != chequeSummary.totalAmount) {
            return false;
        }
        if (this.paidCount != chequeSummary.paidCount) {
            return false;
        }
        if (this.paidAmount != chequeSummary.paidAmount) {
            return false;
        }
        if (this.receivedCount != chequeSummary.receivedCount) {
            return false;
        }
        if (this.receivedAmount != chequeSummary.receivedAmount) {
            return false;
        }
        if (this.spentCount != chequeSummary.spentCount) {
            return false;
        }
        return this.spentAmount == chequeSummary.spentAmount;
    }

    @Override
    public final int hashCode() {
        int result = (Long.hashCode(this.totalAmount) + Integer.hashCode(this.totalCount) * 31) * 31;
        result = (Long.hashCode(this.paidAmount) + (Integer.hashCode(this.paidCount) + result) * 31) * 31;
        result = (Long.hashCode(this.receivedAmount) + (Integer.hashCode(this.receivedCount) + result) * 31) * 31;
        return Long.hashCode(this.spentAmount) + (Integer.hashCode(this.spentCount) + result) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ChequeSummary(totalCount=");
        builder.append(this.totalCount);
        builder.append(", totalAmount=");
        builder.append(this.totalAmount);
        builder.append(", paidCount=");
        builder.append(this.paidCount);
        builder.append(", paidAmount=");
        builder.append(this.paidAmount);
        builder.append(", receivedCount=");
        builder.append(this.receivedCount);
        builder.append(", receivedAmount=").append(this.receivedAmount).append(", spentCount=");
        builder.append(this.spentCount);
        builder.append(", spentAmount=");
        builder.append(this.spentAmount);
        builder.append(")");
        return builder.toString();
    }
}
