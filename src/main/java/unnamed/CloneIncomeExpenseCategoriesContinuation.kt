/*
 * Runs the repository's category cloning call with a null argument and returns its result
 * unchanged to the suspending caller.
 */
package unnamed

import net.galrevo.booking.feature.income_expense.cloneCategories.data.repository.CloneIncomeExpenseCategoryRepositoryImpl

class cloneIncomeExpenseCategoriesContinuation (
    private val instance: CloneIncomeExpenseCategoryRepositoryImpl
) {
    suspend fun invokeSuspend(): Any? {
        return instance.cloneIncomeExpenseCategories(null)
    }
}
