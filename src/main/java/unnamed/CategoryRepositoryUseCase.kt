package unnamed

import net.galrevo.booking.feature.income_expense.categories.data.repository.IncomeExpenseRepositoryImpl

/** The income/expense screens' balance summary; they read it through repository. */
class CategoryRepositoryUseCase(val repository: IncomeExpenseRepositoryImpl)
