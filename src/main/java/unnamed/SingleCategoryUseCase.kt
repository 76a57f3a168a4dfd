package unnamed

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import net.galrevo.booking.feature.income_expense.records.data.repository.IncomeExpenseRecordRepositoryImpl

/** The records of one category, page by page (SingleIncomeExpenseCategoryViewModel's list). */
class SingleCategoryUseCase(val repository: IncomeExpenseRecordRepositoryImpl) {
    fun getRecordList(
        filter: RecordFilter?,
        sortOrder: TransactionListSortOrder,
        onlyPersistent: Boolean,
        forArchive: Boolean
    ): Flow<PagingData<ExpenseRecord>> = repository.getRecordList(filter, sortOrder, onlyPersistent, forArchive)
}
