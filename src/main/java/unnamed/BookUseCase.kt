package unnamed

import net.galrevo.booking.core.data.AnnouncementsRepositoryImpl

/** The books screen's announcements source; the screen loads them through repository. */
class BookUseCase(val repository: AnnouncementsRepositoryImpl)
