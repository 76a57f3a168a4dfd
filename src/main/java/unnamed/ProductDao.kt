package unnamed

import androidx.room.Dao

/**
 * Products (table Product).
 */
@Dao
interface ProductDao
