package unnamed

import net.galrevo.booking.core.data.AnnouncementsRepositoryImpl

/** Marks an announcement of the books screen as seen on the server. */
class BookListUseCase(val repository: AnnouncementsRepositoryImpl) {

    suspend fun markSeen(announcementId: String): Result<Unit> = repository.markAnnouncementSeen(announcementId)
}
