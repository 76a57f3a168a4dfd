package unnamed

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import net.galrevo.booking.feature.income_expense.categories.data.repository.IncomeExpenseRepositoryImpl
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType

/**
 * The active income/expense categories, paged (IncomeExpenseCategoryInteractor.java is the compiled
 * form of the same class).
 */
class IncomeExpenseCategoryInteractor(val repository: IncomeExpenseRepositoryImpl) {

    fun fetchCategories(
        query: String,
        categoryType: IncomeExpenseCategoryType?,
        sortOrder: CategorySortOrder = CategorySortOrder.NEWEST
    ): Flow<PagingData<CategoryEntry>> = repository.getIncomeExpenseCategories(query, categoryType, sortOrder, false)
}
