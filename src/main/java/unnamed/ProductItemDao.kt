package unnamed

import androidx.room.Dao

/**
 * Product records (table ProductRecord).
 */
@Dao
interface ProductItemDao
