package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy

/**
 * Cheques (table cheque), read back through ChequeView.
 */
@Dao
interface ChequeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCheques(cheques: List<ChequeEntity>)
}
