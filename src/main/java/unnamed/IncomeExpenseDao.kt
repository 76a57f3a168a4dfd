package unnamed

import androidx.room.Dao

/**
 * Income and expense categories (table income_expense_category).
 */
@Dao
interface IncomeExpenseDao
