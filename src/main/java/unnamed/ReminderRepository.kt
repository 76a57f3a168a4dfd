/*
 * Sends reminder changes to the remote API and, when the server returns an item, upserts it into
 * the local reminder DAO. Each method checks connectivity first; offline, no request is made and a
 * JsonPayload with the message No_internet_connection is matched instead. A PictureDownloadError
 * response with data counts as success, one with null data gives a DATABASE-sourced ErrorResult
 * and stores nothing, and any other response gives a NETWORK-sourced ErrorResult carrying its
 * message, or a fallback text, and its json.
 */
package unnamed

import kotlin.collections.listOf
import net.galrevo.booking.entities.ReminderItem
import org.bson.types.ObjectId

class ReminderRepository(val localStore: ReminderLocalDataSource, private val remoteApi: ReminderRemoteDataSource)
{
    //create
    suspend fun createReminder(description: String, dueAt: String, partnerId: ObjectId): ActionResult<ReminderItem>
    {
        val body = CreateReminderBody2(partnerId, description, dueAt)
        val response = if (remoteApi.connectivity.isConnected())
            remoteApi.safeApiCall { remoteApi.apiReminders.createReminder(body) }
        else
            JsonPayload(null, "No_internet_connection", null)
        return when (response)
        {
            is PictureDownloadError<*> ->
            {
                // The elvis return leaves the method early, so the upsert below only ever receives
                // a non-null item.
                val remoteItem = response.data ?: return ErrorResult(null, "server returned nothing to save in db!",
                    null, ErrorSource.DATABASE)
                localStore.reminderDao.upsert(listOf(remoteItem))
                SuccessResult(remoteItem)
            }

            else                 -> ErrorResult(null, response.message ?: "Error in createReminder from server",
                response.json, ErrorSource.NETWORK)

        }
    }

    //delete
    suspend fun deleteReminder(reminder: ReminderItem): ActionResult<ReminderItem>
    {
        val reminderId = reminder.id
        // Only the reminder's id is sent; the item the server returns is upserted the same way as
        // on create.
        val response = if (remoteApi.connectivity.isConnected()) remoteApi.safeApiCall { remoteApi.apiReminders.deleteReminder(reminderId) }
        else JsonPayload(null, "No_internet_connection", null)
        return when (response)
        {
            is PictureDownloadError<*> ->
            {
                val remoteItem = response.data ?: return ErrorResult(null, "server returned nothing to save in db!",
                    null, ErrorSource.DATABASE)
                localStore.reminderDao.upsert(listOf(remoteItem))
                SuccessResult(remoteItem)
            }

            else                 -> ErrorResult(null, response.message ?: "Error in deleteReminder from server",
                response.json, ErrorSource.NETWORK)

        }
    }

    suspend fun createReminderFromParts(description: String, dueAt: String, partnerId: ObjectId): ActionResult<ReminderItem>
    {
        // Only description and dueAt go into the body; partnerId is passed as updateReminder's
        // first argument instead.
        val body = UpdateReminderBody(description, dueAt)
        val response = if (remoteApi.connectivity.isConnected()) remoteApi.safeApiCall {
            remoteApi.apiReminders.updateReminder(partnerId, body)
        }
        else JsonPayload(null, "No_internet_connection", null)
        return when (response)
        {
            is PictureDownloadError<*> ->
            {
                val remoteItem = response.data ?: return ErrorResult(null, "server returned nothing to save in db!",
                    null, ErrorSource.DATABASE)
                localStore.reminderDao.upsert(listOf(remoteItem))
                SuccessResult(remoteItem)
            }

            else                 -> ErrorResult(null, response.message ?: "Error in createReminder from server",
                response.json, ErrorSource.NETWORK)

        }
    }
}
