package unnamed

import androidx.room.Dao

/**
 * Income and expense records (table income_expense_record).
 */
@Dao
interface ChequeBillDao
