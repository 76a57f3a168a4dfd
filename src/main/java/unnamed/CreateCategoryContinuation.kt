/*
 * Suspends while the repository's createCategory runs with all three arguments null.
 */
package unnamed

import net.galrevo.booking.feature.income_expense.categories.data.repository.IncomeExpenseRepositoryImpl

suspend fun createCategory(
    repository: IncomeExpenseRepositoryImpl,
) = repository.createCategory(null, null, null)
