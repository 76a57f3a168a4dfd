package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import net.galrevo.booking.entities.bill.BillEntity

/**
 * Bills (table Bill). A bill's credit counts towards its partner's balance in PartnersView.
 */
@Dao
interface BillDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBill(bill: BillEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBills(bills: List<BillEntity>)

    @Query("select count(*) from bill where partnerId = ? and bill.deleted = 0")
    suspend fun partnerBillsTotalCount(partnerId: String): Int

    @Query("select count(*) from bill where partnerId = ? and bill.deleted = 0")
    fun partnerBillsCountFlow(partnerId: String): Flow<Int>
}
