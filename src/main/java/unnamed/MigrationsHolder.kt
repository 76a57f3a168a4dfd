package unnamed

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * One step of galrevo_db's upgrade path, from startVersion to endVersion; id tells the steps apart.
 * The sources hold no SQL for any step, so migrate changes nothing: Room's schema check after it
 * decides whether the old file can be opened.
 */
class MigrationsHolder(startVersion: Int, endVersion: Int, val id: Int) : Migration(startVersion, endVersion) {

    override fun migrate(db: SupportSQLiteDatabase) {
    }

    companion object {
        /** The last step, from 28 to the current schema version 31. */
        @JvmField
        val latestMigration: Migration = MigrationsHolder(28, 31, 16)
    }
}
