/*
 * Runs one of two actions for the create income/expense screen. Variant 0 emits navigation at
 * once, and any other variant refreshes the subscription first.
 */
package unnamed

import net.galrevo.booking.feature.income_expense.records.presentation.create.viewmodel.CreateIncomeExpenseViewModel
import net.galrevo.booking.server.ApiRepository

class CreateIncomeExpenseUpdateLambda(
    private val viewModel: CreateIncomeExpenseViewModel,
    private val variant: Int
) {
    suspend fun invoke() {
        if (variant == 0) {
            viewModel._events.emit(ViewEvents.NavigateToMainModules)
        } else {
            val repository: ApiRepository = viewModel.apiRepository
            repository.updateSubscription("CreateIncomeExpense")
                .collect { result ->
                    result.onSuccess { newSubscriptionInfo ->
                        if (newSubscriptionInfo?.isTrial?.not() == true) {
                            viewModel._events.emit(ViewEvents.NavigateToMainModules)
                        }
                    }
                }
        }
    }
}
