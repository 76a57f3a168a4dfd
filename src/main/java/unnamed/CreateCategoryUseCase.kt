/*
 * Forwards category creation to the repository, passing name, description and type through
 * unchanged.
 */
package unnamed

import net.galrevo.booking.feature.income_expense.categories.data.repository.IncomeExpenseRepositoryImpl
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType

class CreateCategoryUseCase(private val repository: IncomeExpenseRepositoryImpl) {
    /**
     * Returns the repository's result as is and suspends until it completes; failures propagate to
     * the caller.
     */
    suspend fun createCategory(name: String, description: String, type: IncomeExpenseCategoryType) =
        repository.createCategory(
            name,
            description,
            type
        )
}
