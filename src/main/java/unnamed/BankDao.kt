package unnamed

import androidx.room.Dao

/**
 * Bank transactions (table BankTransaction).
 */
@Dao
interface BankDao
