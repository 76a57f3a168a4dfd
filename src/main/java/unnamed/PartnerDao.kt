package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import kotlinx.coroutines.flow.Flow
import net.galrevo.booking.entities.Book
import net.galrevo.booking.entities.bill.BillEntity
import net.galrevo.booking.entities.Partner
import net.galrevo.booking.entities.PartnersView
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

    @Query("select count(*) from partner where deleted = 0")
    suspend fun count(): Int

    @Query("select * from partner where partner.partnerId = ?")
    fun observePartner(partnerId: ObjectId): Flow<Partner?>

    @Query("select * from partner where partner.partnerId = ? and partner.partnerBookDeleted = 1")
    suspend fun getPartnerArchived(partnerId: ObjectId): Partner?

    @Query("select isRegistered from partner where partnerId = ?")
    fun isRegisteredPartner(partnerId: ObjectId): Flow<Boolean>

    @Query("select * from PartnersView where bookId = ? and deleted = ?")
    fun observePartners(bookId: String, showDeleted: Boolean): Flow<List<PartnersView>>

    @Query("delete from partner where partnerId = ?")
    suspend fun deletePartner(partnerId: ObjectId)

    @Query("delete from partner where partnerId = ?")
    suspend fun deletePartnerByServerId(partnerId: String)

    /** Rows of RoomBooksQueryBuilder's partner queries. */
    @RawQuery(observedEntities = [Partner::class, BillEntity::class, Book::class])
    fun observePartnerBills(query: SupportSQLiteQuery): Flow<List<PartnerWithBook2>>
}
