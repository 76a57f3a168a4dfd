package unnamed

import net.galrevo.booking.server.BaseApiResponse
import net.galrevo.booking.server.api.ApiBillService
import org.bson.types.ObjectId as EntityId

/**
 * The bills' server calls (the component builds it from ApiBillService and the ConnectionManager).
 */
class BillRepository(
    private val apiBillService: ApiBillService,
    private val connectionManager: ConnectionManager,
) : BaseApiResponse() {
    /** The invoice's JSON as the server stores it (GET /partners/{partnerId}/bills/{invoiceId}). */
    suspend fun getAnInvoice(invoiceId: EntityId, partnerId: EntityId) =
        safeApiCall { apiBillService.fetchAnInvoice(partnerId, invoiceId) }
}
