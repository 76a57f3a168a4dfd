package unnamed

import androidx.sqlite.db.SimpleSQLiteQuery
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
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

    suspend fun getPartner(partnerId: ObjectId): Partner? = partnerDao.getPartner(partnerId)

    /** The partners not deleted. */
    suspend fun count(): Int = partnerDao.count()

    /** The partner with its book's name and the sum of its live bills, or null when not stored. */
    suspend fun getPartnerWithBook(partnerId: String): PartnerWithBook2? =
        partnerDao.observePartnerBills(
            SimpleSQLiteQuery("$PARTNER_WITH_BOOK where partner.partnerId = ? group by partner.partnerId", arrayOf(partnerId))
        ).first().firstOrNull()

    companion object {
        /** The partner rows of RoomBooksQueryBuilder (PartnerWithBook2), before their where clause. */
        const val PARTNER_WITH_BOOK =
            "select partner.partnerId, partner.deleted, partner.partnerBookDeleted, sum(bill.credit) as balance, " +
                "partner.name, partner.bookId, partner.phone, partner.isRegistered, max(bill.billId) as updatedAt, " +
                "book.name as bookName from partner left outer join bill on bill.partnerId = partner.partnerId " +
                "and bill.deleted = 0 left outer join book on book.bookId = partner.bookId"
    }
}
