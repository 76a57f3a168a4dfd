/*
 * Intent value carrying one existing record. Equality and hashing delegate to that record, so two
 * instances holding equal records are interchangeable.
 */
package unnamed;

public final class InitEdit extends CreateIncomeExpenseIntent {
    public final IncomeExpenseRecordDetails record;

    public InitEdit(IncomeExpenseRecordDetails record) {
        this.record = record;
    }

    @Override
    public final boolean equals(Object object0) {
        if(this != object0) {
            // record must be non-null; both equals and hashCode call it directly.
            if(object0 instanceof InitEdit && this.record.equals(((InitEdit)object0).record)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.record.hashCode();
    }

    @Override
    public final String toString() {
        return "InitEdit(record=" + this.record + ")";
    }
}
