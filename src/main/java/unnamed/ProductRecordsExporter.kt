package unnamed

import net.galrevo.booking.feature.income_expense.records.data.repository.IncomeExpenseRecordRepositoryImpl

/** Updates an income/expense record (CreateIncomeExpenseViewModel's update use case). */
class ProductRecordsExporter(val repository: IncomeExpenseRecordRepositoryImpl) {
    suspend fun update(params: CreateOrUpdateIncomeExpenseRecordParams): Result<ExpenseRecord> =
        repository.updateIncomeExpenseRecord(params)
}
