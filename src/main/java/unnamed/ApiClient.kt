package unnamed

import net.galrevo.booking.server.BaseApiResponse
import net.galrevo.booking.server.api.ApiVitrineService

/**
 * The vitrine (catalog) service with its connection check (provider 140); NetworkRequestHelper
 * asks connectivity, then runs the catalog request through safeApiCall.
 */
class ApiClient(
    val apiVitrineService: ApiVitrineService,
    val connectivity: ConnectionManager,
) : BaseApiResponse()
