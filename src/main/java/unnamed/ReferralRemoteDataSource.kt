package unnamed

import net.galrevo.booking.server.BaseApiResponse
import net.galrevo.booking.server.api.ApiReferral

/**
 * The referral service with its connection check (provider 159); BookingRepository asks
 * networkChecker, then runs its calls on api through safeApiCall.
 */
class ReferralRemoteDataSource(
    val api: ApiReferral,
    val networkChecker: ConnectionManager,
) : BaseApiResponse()
