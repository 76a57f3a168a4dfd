package unnamed

import net.galrevo.booking.server.BaseApiResponse
import net.galrevo.booking.server.api.ApiReminders

/**
 * ReminderRepository's server side: the reminders service with its connection check; the
 * repository asks connectivity, then runs its calls through safeApiCall.
 */
class ReminderRemoteDataSource(
    val apiReminders: ApiReminders,
    val connectivity: ConnectionManager,
) : BaseApiResponse()
