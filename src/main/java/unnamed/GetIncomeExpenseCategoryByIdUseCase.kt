package unnamed

import kotlinx.coroutines.flow.Flow
import net.galrevo.booking.feature.income_expense.categories.data.repository.IncomeExpenseRepositoryImpl

/** One category by id, as the repository reads it from Room. */
class GetIncomeExpenseCategoryByIdUseCase(val repository: IncomeExpenseRepositoryImpl) {
    operator fun invoke(id: String): Flow<Result<CategoryEntry>> = repository.getIncomeExpenseCategoryById(id)
}
