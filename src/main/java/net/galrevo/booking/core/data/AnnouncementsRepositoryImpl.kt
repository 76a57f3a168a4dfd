/*
 * Loads announcements through AnnouncementsApi and marks one as seen, returning outcomes as Result
 * values instead of throwing. getAnnouncements is a cold flow: each collection makes one request,
 * maps the body through AnnouncementMapper and emits exactly one Result.
 */
package net.galrevo.booking.core.data

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import unnamed.DialogState
import net.galrevo.booking.core.network.AnnouncementsApi

class AnnouncementsRepositoryImpl(
    private val api: AnnouncementsApi,
    private val mapper: AnnouncementMapper,
) {
    fun getAnnouncements(): Flow<Result<List<DialogState>>> = flow {
        val result: Result<List<DialogState>> = try {
            val response = api.announcements()
            if (response.isSuccessful) {
                val announcementDtoList = response.body()
                // A successful response with a null body becomes an empty list, not a failure.
                val announcements =
                    announcementDtoList?.let { mapper.toDomainList(it) } ?: emptyList()
                Result.success(announcements)
            } else {
                // A response that is not successful, for example a 404, becomes a failure whose
                // message ends with that status code.
                Result.failure(
                    Exception("Failed to fetch announcements: ${response.code()}"),
                )
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
        emit(result)
    }

    suspend fun markAnnouncementSeen(announcementId: String): Result<Unit> =
        try {
            val response = api.seenAnnouncement(announcementId)
            if (response.isSuccessful) {
                Result.success(Unit)
            } else {
                Result.failure(Exception("Failed to seen announcement as seen: ${response.code()}"))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
}
