package unnamed

import net.galrevo.booking.server.BaseApiResponse
import net.galrevo.booking.server.api.ApiSharedPartnersService

/**
 * The shared-partners service with its connection check (provider 114), for SharedPartnerRepository
 * and ReportsRepository.
 */
class PartnerServiceHolder(
    val sharedPartners: ApiSharedPartnersService,
    val connectivity: ConnectionManager,
) : BaseApiResponse() {

    /** One shared bill (invoice) of a shared partner, for its PDF report. */
    suspend fun getSharedInvoice(invoiceId: String, partnerId: String) =
        safeApiCall { sharedPartners.getSharedBillDetails(partnerId, invoiceId) }
}
