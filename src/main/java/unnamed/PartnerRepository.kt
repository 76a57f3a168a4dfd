/*
 * Joins a remote partner API with a local data source. Reads and observers come from the local
 * store only, and fetchPartner reads the server without saving. Each write (create, update, move,
 * delete, unarchive) goes to the server first. The partner the server returns is then saved
 * locally and wrapped in SuccessResult; any other response becomes an ErrorResult tagged NETWORK.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import net.galrevo.booking.entities.Partner
import net.galrevo.booking.entities.PartnerSummary
import net.galrevo.booking.entities.PartnersView
import net.galrevo.booking.server.toRepositoryResult
import net.galrevo.booking.utilModule.general.changeTo98
import org.bson.types.ObjectId as EntityId
import androidx.sqlite.db.SimpleSQLiteQuery as ProductQuery

class PartnerRepository(
    private val remoteSource: PartnerApiResponse,
    private val localSource: PartnerLocalDataSource
) {

    /**
     * No network call is made here, so the list shows only what earlier writes saved locally.
     */
    fun observePartners(
        bookId: String,
        showDeleted: Boolean
    ): Flow<List<PartnersView>> {
        return localSource.observePartners(bookId, showDeleted)
    }

    /**
     * The server result is converted directly and not saved in the local store.
     */
    suspend fun fetchPartner(
        partnerId: EntityId,
    ): ActionResult<PartnerFullInfo2> =
        remoteSource.fetchPartner(partnerId).toRepositoryResult()

    suspend fun createPartner(
        fullName: String,
        nationalCode: String?,
        phoneNumber: String?,
        zipCode: String?,
        address: String?,
        bookId: String,
        localId: String
    ): ActionResult<PartnerDto2> {
        // A non-null phone number is passed through changeTo98 before sending, and a null one
        // stays null. The same is done in updatePartner.
        val partner = CreatePartnerBody(
            fullName = fullName,
            nationalCode = nationalCode,
            phoneNumber = phoneNumber?.changeTo98(),
            zipCode = zipCode,
            address = address,
            bookId = bookId,
            localId = localId,
        )
        // Only a PictureDownloadError response counts as success. A null body saves nothing and
        // is reported as a DATABASE error, not a NETWORK one.
        return when (val response = remoteSource.createPartner(partner)) {
            is PictureDownloadError<*> -> {
                response.data?.let {
                    localSource.savePartner(it)
                    it
                }?.let { SuccessResult(it) } ?: ErrorResult(
                    message = "server returned nothing to save in db!",
                    source = ErrorSource.DATABASE
                )
            }

            else -> {
                // The server's json is kept on the error so callers can read details beyond the
                // message. The fixed text is used only when the response has no message.
                ErrorResult(
                    message = response.message ?: "Error in create partner from server",
                    json = response.json,
                    source = ErrorSource.NETWORK
                )

            }
        }
    }

    suspend fun updatePartner(
        partnerId: String,
        fullName: String,
        phoneNumber: String?,
        nationalCode: String?,
        address: String?,
        zipCode: String?,
    ): ActionResult<PartnerDto2> {
        // fullName is sent under displayName and phoneNumber under phone.
        val partner = PartnerUpdateBody2(
            displayName = fullName,
            phone = phoneNumber?.changeTo98(),
            nationalCode = nationalCode,
            zipCode = zipCode,
            address = address
        )

        return when (val response = remoteSource.updatePartner(partnerId, partner)) {
            is PictureDownloadError<*> -> {
                response.data?.let {
                    localSource.savePartner(it)
                    it
                }?.let { SuccessResult(it) } ?: ErrorResult(
                    message = "server returned nothing to save in db!",
                    source = ErrorSource.DATABASE
                )
            }

            else -> {
                ErrorResult(
                    message = response.message ?: "Error in update partner from server",
                    json = response.json,
                    source = ErrorSource.NETWORK
                )
            }

        }
    }

    /**
     * Only the target book's id is sent, as a hex string; the rest of the Book is not used.
     */
    suspend fun movePartner(book: Book, partnerId: String): ActionResult<PartnerDto2> {
        return when (val response = remoteSource.movePartner(
            partnerId,
            MovePartnerBody(book.bookId.toHexString())
        )) {
            is PictureDownloadError<*> -> response.data?.let {
                localSource.savePartner(it)
                it
            }?.let { SuccessResult(it) } ?: ErrorResult(
                message = "server returned nothing to save in db!",
                source = ErrorSource.DATABASE
            )
            else -> ErrorResult(
                message = response.message ?: "Error in move partner from server",
                json = response.json,
                source = ErrorSource.NETWORK
            )
        }
    }

    /**
     * On success the partner returned by the server is saved locally rather than removed. The
     * local copy then holds whatever state the server sent.
     */
    suspend fun deletePartner(partnerId: String): ActionResult<PartnerDto2> {
        return when (val response = remoteSource.deletePartner(partnerId)) {
            is PictureDownloadError<*> -> response.data?.let {
                localSource.savePartner(it)
                it
            }?.let { SuccessResult(it) } ?: ErrorResult(
                message = "server returned nothing to save in db!",
                source = ErrorSource.DATABASE
            )
            else -> ErrorResult(
                message = response.message ?: "Error in delete partner from server",
                json = response.json,
                source = ErrorSource.NETWORK
            )
        }
    }

    /**
     * Calls removePartner on the remote source and otherwise handles the response exactly as the
     * other writes do.
     */
    suspend fun unarchivePartner(partnerId: String): ActionResult<PartnerDto2> {
        return when (val response = remoteSource.removePartner(partnerId)) {
            is PictureDownloadError<*> -> response.data?.let {
                localSource.savePartner(it)
                it
            }?.let { SuccessResult(it) } ?: ErrorResult(
                message = "server returned nothing to save in db!",
                source = ErrorSource.DATABASE
            )
            else -> ErrorResult(
                message = response.message ?: "Error in delete partner from server",
                json = response.json,
                source = ErrorSource.NETWORK
            )
        }
    }

    /**
     * This removes by local EntityId, whereas deleteLocalPartnerByServerId removes by the server's
     * id string. Neither contacts the server.
     */
    suspend fun deleteLocalPartner(partnerId: EntityId) {
        localSource.deletePartner(partnerId)
    }

    suspend fun deleteLocalPartnerByServerId(partnerId: String) {
        localSource.deletePartnerByServerId(partnerId)
    }

    /**
     * The caller supplies the whole SQL query, so its columns must match what SortablePartner is
     * read from.
     */
    fun observePartnerBills(query: ProductQuery): Flow<List<SortablePartner>> {
        return localSource.observePartnerBills(query)
    }

    /**
     * Local only. A partner that is not stored throws NoSuchElementException.
     */
    suspend fun getPartner(partnerId: EntityId): Partner =
        localSource.getPartner(partnerId) ?: throw NoSuchElementException("partner $partnerId not found")

    fun observePartnerSummary(query: ProductQuery): Flow<PartnerSummary> = localSource.observePartnerSummary(query)

    /**
     * Lookup is local only, and any matching rule depends on the local source.
     */
    suspend fun getPartnersWithCorrespondingPhone(phone: String): List<SortablePartner> = localSource.getPartnersWithCorrespondingPhone(phone)

    suspend fun getPartnerWithBook(partnerId: String): PartnerWithBook2? = localSource.getPartnerWithBook(partnerId)

    /**
     * Counts only locally stored partners.
     */
    suspend fun count(): Int = localSource.count()

    /** The sum of the partner's live bills; 0 for a partner that has none or is not stored. */
    suspend fun getPartnerBalance(partnerId: String): Long = getPartnerWithBook(partnerId)?.balance ?: 0L

    /**
     * The response body is discarded, so success carries only Unit.
     */
    suspend fun sendSms(partnerId: String): ActionResult<Unit> {
        return when (val response = remoteSource.sendSms(partnerId)) {
            is PictureDownloadError<*> -> {
                SuccessResult(Unit)
            }
            else -> ErrorResult(
                message = response.message ?: "Error in send SMS from server",
                json = response.json,
                source = ErrorSource.NETWORK
            )
        }
    }

}
