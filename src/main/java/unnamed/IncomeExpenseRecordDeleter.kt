package unnamed

import net.galrevo.booking.feature.income_expense.records.data.repository.IncomeExpenseRecordRepositoryImpl

class IncomeExpenseRecordDeleter(val repository: IncomeExpenseRecordRepositoryImpl) {

    /**
     * Returns the repository's Result without the deleted record and adds no handling of its own.
     */
    suspend fun deleteIncomeExpenseRecord(id: String): Result<Unit> {
        return repository.deleteIncomeExpenseRecord(id).map { }
    }
}
