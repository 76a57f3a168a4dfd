/*
 * Opens an SQLite database through the platform SQLiteOpenHelper and forwards each lifecycle hook
 * to a SupportSQLiteOpenHelper.Callback, wrapping the raw database through callbackHolder first.
 * acquireDatabase holds the process lock, opens the database and, if an upgrade or downgrade ran
 * during that open, closes and opens again, so the callback's onOpen runs on a later open. Each
 * hook wraps a callback failure in an OpenHelperException tagged with its stage, and openDatabase
 * uses that tag to decide whether to rethrow or to delete the file. The migrated and opened flags
 * are shared by the hooks; acquireDatabase and close reset them.
 */
package unnamed

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import androidx.sqlite.util.ProcessLock
import java.util.UUID

class FrameworkOpenHelper(
    private val context: Context,
    name: String?,
    private val callbackHolder: DatabaseHolder2,
    private val callback: SupportSQLiteOpenHelper.Callback,
    private val deleteOnError: Boolean,
) :
    SQLiteOpenHelper(
        context,
        name,
        null,
        callback.version,
        CorruptionHandler(callback, callbackHolder),
    ) {
    /** Guards opening and closing of the database; keyed by the database name or a random id. */
    private val processLock: ProcessLock = ProcessLock(name ?: UUID.randomUUID().toString(), context.cacheDir, false)

    /**
     * Set by onUpgrade or onDowngrade during an open and read afterwards to decide whether to
     * reopen.
     */
    private var migrated = false

    /**
     * Becomes true when onOpen completes and false again in close.
     */
    private var opened = false

    fun acquireDatabase(writable: Boolean): FrameworkSQLiteDatabase {
        // The lock is passed true only for the first open of a named database.
        try {
            // Hold the lock for the whole acquire-and-open sequence.
            processLock.lock(!opened && databaseName != null)
            // Cleared first so that only hooks from this attempt count.
            migrated = false
            val db = openDatabase(writable)
            // A version 1 file with callback version 2 upgrades on the first pass and is closed.
            // On the second pass the versions match, so onOpen reaches the callback and the
            // wrapped database is returned.
            return if (migrated) {
                // A migration ran while opening; close and try again.
                close()
                return acquireDatabase(writable)
            } else {
                db.wrapDatabase(callbackHolder)
            }
        } finally {
            processLock.unlock()
        }
    }

    override fun close() {
        try {
            processLock.lock()
            super.close()
            // Clearing the holder and opened makes the next acquire treat the file as not yet
            // opened.
            callbackHolder.db = null
            opened = false
        } finally {
            processLock.unlock()
        }
    }

    /**
     * Every hook and acquireDatabase go through this extension, so the callback only ever sees the
     * wrapper built with callbackHolder.
     */
    fun SQLiteDatabase.wrapDatabase(callbackHolder: DatabaseHolder2): FrameworkSQLiteDatabase {
        return FrameworkSQLiteOpenHelper.OpenHelper.getWrappedDb(callbackHolder, this)
    }

    /**
     * Opens either a readable or writable database, retrying once after a short wait. If the retry
     * fails with a [SQLiteException] and [deleteOnError] is set, the database is deleted and opened
     * a final time.
     */
    fun openDatabase(writable: Boolean): SQLiteDatabase {
        var db: SQLiteDatabase
        val databaseName = databaseName
        val opened = opened
        // Before the first open of a named database, creates the parent folder of its file path.
        if (databaseName != null && !opened) {
            context.getDatabasePath(databaseName).parentFile?.apply {
                mkdirs()
                if (!isDirectory) {
                    toString()
                }
            }
        }
        try {
            db =
                if (writable) {
                    writableDatabase
                } else {
                    readableDatabase
                }
            // Return if first open attempt is successful.
            return db
        } catch (fistAttemptThrowable: Throwable) {
            // Wait for a little bit before second open attempt.
            try {
                Thread.sleep(500)
            } catch (ignored: InterruptedException) {
            }
        }
        // Holds the second attempt's failure; a success returns from inside the try instead.
        val firstAttemptThrowable =
            try {
                db =
                    if (writable) {
                        writableDatabase
                    } else {
                        readableDatabase
                    }
                return db
            } catch (secondAttemptThrowable: Throwable) {
                secondAttemptThrowable
            }
        // Any throwable that is not an OpenHelperException, such as an SQLiteException raised
        // outside the hooks, is judged as it is. A tagged failure is judged by its cause, and only
        // for the ON_OPEN stage.
        val failure: Throwable =
            when (firstAttemptThrowable) {
                is OpenHelperException -> {
                    val error = firstAttemptThrowable.error
                    when (firstAttemptThrowable.stage) {
                        // callback errors are rethrown unwrapped
                        CallbackStage.ON_CREATE,
                        CallbackStage.ON_UPGRADE,
                        CallbackStage.ON_DOWNGRADE,
                        CallbackStage.ON_CONFIGURE,
                        -> throw error

                        // only an SQLite error here may lead to deleting the database
                        CallbackStage.ON_OPEN -> if (error !is SQLiteException) throw error
                    }
                    error
                }

                else -> firstAttemptThrowable
            }
        // For example, a failure that is not an SQLiteException, an SQLiteException on a database
        // with a null name, or one with deleteOnError false is rethrown. Only a named database
        // with deleteOnError set goes on to deletion.
        if (failure !is SQLiteException ||
            databaseName == null ||
            !deleteOnError
        ) {
            throw failure
        }

        // After the delete, the next open starts from a missing file and so goes through onCreate.
        context.deleteDatabase(databaseName)
        try {
            db =
                if (writable) {
                    writableDatabase
                } else {
                    readableDatabase
                }
            return db
        } catch (finalAttemptThrowable: Throwable) {
            // There is no further retry after the delete.
            throw when (finalAttemptThrowable) {
                // unwrap the callback error
                is OpenHelperException -> finalAttemptThrowable.error
                else -> finalAttemptThrowable
            }
        }
    }

    override fun onConfigure(db: SQLiteDatabase) {
        // The platform calls this before the create or migration hooks, so a version mismatch here
        // means an upgrade or downgrade is about to run.
        if (!migrated && callback.version != db.version) {
            // keep the statement cache minimal while a version change is pending
            db.setMaxSqlCacheSize(1)
        }
        try {
            callback.onConfigure(db.wrapDatabase(callbackHolder))
        } catch (t: Throwable) {
            // The stage tag lets openDatabase rethrow the cause after the retry instead of
            // deleting the file.
            throw OpenHelperException(CallbackStage.ON_CONFIGURE, t)
        }
    }

    override fun onCreate(db: SQLiteDatabase) {
        try {
            callback.onCreate(db.wrapDatabase(callbackHolder))
        } catch (t: Throwable) {
            throw OpenHelperException(CallbackStage.ON_CREATE, t)
        }
    }

    override fun onDowngrade(
        db: SQLiteDatabase,
        oldVersion: Int,
        newVersion: Int,
    ) {
        // Marking the open as a migration makes onOpen skip the callback and makes acquireDatabase
        // reopen.
        migrated = true
        try {
            callback.onDowngrade(db.wrapDatabase(callbackHolder), oldVersion, newVersion)
        } catch (t: Throwable) {
            throw OpenHelperException(CallbackStage.ON_DOWNGRADE, t)
        }
    }

    override fun onOpen(db: SQLiteDatabase) {
        if (!migrated) {
            // Don't execute the callback on upgrades or downgrades.
            try {
                callback.onOpen(db.wrapDatabase(callbackHolder))
            } catch (t: Throwable) {
                throw OpenHelperException(CallbackStage.ON_OPEN, t)
            }
        }
        // This is set even when the callback was skipped.
        opened = true
    }

    override fun onUpgrade(
        db: SQLiteDatabase,
        oldVersion: Int,
        newVersion: Int,
    ) {
        // Same flag as in onDowngrade; it triggers the reopen in acquireDatabase.
        migrated = true
        try {
            callback.onUpgrade(db.wrapDatabase(callbackHolder), oldVersion, newVersion)
        } catch (t: Throwable) {
            throw OpenHelperException(CallbackStage.ON_UPGRADE, t)
        }
    }
}
