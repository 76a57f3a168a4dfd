/*
 * Value pair of a record count and an amount total that compares and hashes by both, so equal
 * summaries are interchangeable as set elements or map keys.
 */
package unnamed;

public final class IncomeExpenseRecordSummary {

    public final int totalRecordsCount;
    public final long totalAmount;

    public IncomeExpenseRecordSummary(int i, long j) {
        this.totalRecordsCount = i;
        this.totalAmount = j;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IncomeExpenseRecordSummary)) {
            return false;
        }
        IncomeExpenseRecordSummary incomeExpenseRecordSummary = (IncomeExpenseRecordSummary) obj;
        if (this.totalRecordsCount != incomeExpenseRecordSummary.totalRecordsCount) {
            return false;
        }
        if (this.totalAmount != incomeExpenseRecordSummary.totalAmount) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Count times 31 plus the amount's hash: count 2 and amount 5 give 2 * 31 + 5 = 67.
        return Long.hashCode(this.totalAmount) + Integer.hashCode(this.totalRecordsCount) * 31;
    }

    /**
     * The printed label is IncomeExpenseRecordSummaryQueryModel rather than this class's name, so
     * logs show that prefix.
     */
    public final String toString() {
        int i = this.totalRecordsCount;
        long j = this.totalAmount;
        StringBuilder sb = new StringBuilder("IncomeExpenseRecordSummaryQueryModel(totalRecordsCount=");
        sb.append(i);
        sb.append(", totalAmount=");
        sb.append(j);
        sb.append(")");
        return sb.toString();
    }
}
