package unnamed

import net.galrevo.booking.feature.income_expense.records.data.repository.IncomeExpenseRecordRepositoryImpl

/** Creates an income/expense record (CreateIncomeExpenseViewModel's create use case). */
class IncomeExpenseRecordCreator(val repository: IncomeExpenseRecordRepositoryImpl) {
    suspend fun createRecord(params: CreateOrUpdateIncomeExpenseRecordParams): Result<ExpenseRecord> =
        repository.createIncomeExpenseRecord(params)
}
