package unnamed

import kotlinx.coroutines.flow.Flow
import net.galrevo.booking.feature.income_expense.records.data.repository.IncomeExpenseRecordRepositoryImpl

/** The count and total of one category's records (SingleIncomeExpenseCategoryViewModel's header). */
class SingleCategoryMapper(val repository: IncomeExpenseRecordRepositoryImpl) {
    fun getRecordSummary(categoryId: String, filter: RecordFilter?, forArchive: Boolean): Flow<Result<RecordSummary?>> =
        repository.getRecordSummary(categoryId, filter, forArchive)
}
