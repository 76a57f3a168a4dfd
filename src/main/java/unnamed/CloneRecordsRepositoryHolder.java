/*
 * Holds a single clone-records repository, fixed at construction.
 */
package unnamed;

import net.galrevo.booking.feature.income_expense.cloneRecords.data.repository.CloneIncomeExpenseRecordsRepositoryImpl;

public final class CloneRecordsRepositoryHolder {
    public final CloneIncomeExpenseRecordsRepositoryImpl repository;

    public CloneRecordsRepositoryHolder(CloneIncomeExpenseRecordsRepositoryImpl repository) {
        // getClass throws on null, so the field is never null.
        repository.getClass();
        this.repository = repository;
    }
}
