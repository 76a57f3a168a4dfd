package unnamed

import net.galrevo.booking.feature.income_expense.categories.data.repository.IncomeExpenseRepositoryImpl

/** The bank transactions screen's income/expense categories; it reads them through repository. */
class BankTransactionMapper(val repository: IncomeExpenseRepositoryImpl)
