package unnamed

import androidx.room.RoomDatabase

/**
 * The callback galrevo_db is built with; it keeps Room's default behaviour on create and open.
 */
class DatabaseCallback : RoomDatabase.Callback()
