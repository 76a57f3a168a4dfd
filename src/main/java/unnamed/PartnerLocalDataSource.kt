package unnamed

import androidx.sqlite.db.SimpleSQLiteQuery
import kotlinx.coroutines.flow.Flow
import net.galrevo.booking.entities.Partner
import net.galrevo.booking.entities.PartnersView
import org.bson.types.ObjectId

/**
 * PartnerRepository's local store: partners as the server returned them, read back from Room.
 */
class PartnerLocalDataSource(private val partnerDao: PartnerDao) {

    fun observePartners(bookId: String, showDeleted: Boolean): Flow<List<PartnersView>> =
        partnerDao.observePartners(bookId, showDeleted)

    suspend fun savePartner(partner: PartnerDto2) {
        partnerDao.insertPartners(
            listOf(
                Partner(
                    partner.partnerId, partner.v, partner.deleted, partner.partnerBookDeleted,
                    partner.balance, partner.positiveBalance, partner.negativeBalance, partner.observerId,
                    partner.name, partner.bookId, partner.phone, partner.isRegistered,
                    partner.nationalCode, partner.postalCode, partner.address
                )
            )
        )
    }

    suspend fun deletePartner(partnerId: ObjectId) = partnerDao.deletePartner(partnerId)

    suspend fun deletePartnerByServerId(partnerId: String) = partnerDao.deletePartnerByServerId(partnerId)

    fun observePartnerBills(query: SimpleSQLiteQuery): Flow<List<PartnerWithBook2>> =
        partnerDao.observePartnerBills(query)
}
