package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import net.galrevo.booking.entities.Partner
import org.bson.types.ObjectId

/**
 * Partners (table Partner). A partner archived with its book is stored again with
 * partnerBookDeleted set.
 */
@Dao
interface PartnerDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPartners(partners: List<Partner>)

    @Query("select * from partner where partner.partnerId = ?")
    suspend fun getPartner(partnerId: ObjectId): Partner?

    @Query("select isRegistered from partner where partnerId = ?")
    fun isRegisteredPartner(partnerId: ObjectId): Flow<Boolean>
}
