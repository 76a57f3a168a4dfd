package datasources

import javax.inject.Inject
import net.galrevo.booking.entities.CreateReminderBody
import net.galrevo.booking.entities.Notif
import net.galrevo.booking.server.BaseApiResponse
import net.galrevo.booking.server.api.ApiServices
import net.galrevo.booking.server.toRepositoryResult2
import retrofit2.Response
import unnamed.ActionResult
import unnamed.ConnectionManager
import unnamed.JsonPayload
import unnamed.NotificationConfigBody

/** The timeline calls of ApiServices, each answered as the project's ActionResult. */
class NotificationsRemoteDataSource @Inject constructor(
    private val apiServices: ApiServices,
    private val connectionManager: ConnectionManager,
) : BaseApiResponse() {

    /** The events after [latestNotifId] (all of them when it is null). */
    suspend fun getNotifications(latestNotifId: String?): ActionResult<List<Notif>> =
        callWhenOnline { apiServices.getNotifications(latestNotifId) }

    suspend fun createReminder(body: CreateReminderBody): ActionResult<Notif> =
        callWhenOnline { apiServices.createReminder(body) }

    suspend fun setNotificationConfig(body: NotificationConfigBody): ActionResult<Unit> =
        callWhenOnline { apiServices.setNotificationConfig(body) }

    /** Offline, nothing is sent and the result carries "No_internet_connection". */
    private suspend fun <T : Any> callWhenOnline(block: suspend () -> Response<T>): ActionResult<T> =
        (if (connectionManager.isConnected()) safeApiCall(block) else JsonPayload<T>(null, "No_internet_connection", null))
            .toRepositoryResult2()
}
