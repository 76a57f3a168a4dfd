package unnamed

import androidx.room.Dao

/**
 * Bank accounts (table BankAccount).
 */
@Dao
interface BankAccountDao
