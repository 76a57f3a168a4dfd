package unnamed

import net.galrevo.booking.server.BaseApiResponse
import net.galrevo.booking.server.api.ApiSharedCheque

/**
 * The shared-cheque service with its connection check; SharedChequeRepository asks connectivity, then runs
 * its calls on api through safeApiCall.
 */
class SharedChequeHolder(
    val api: ApiSharedCheque,
    val connectivity: ConnectionManager,
) : BaseApiResponse()
