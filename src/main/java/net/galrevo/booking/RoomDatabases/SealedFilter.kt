package net.galrevo.booking.RoomDatabases

import androidx.annotation.Keep

/**
 * A filter or sort the user picks on a list screen: title is shown on its chip, and
 * correspondingQueryInDatabase is the SQL condition (or ORDER BY term) it adds to the list's query.
 */
@Keep
sealed class SealedFilter(val title: String, val correspondingQueryInDatabase: String)
