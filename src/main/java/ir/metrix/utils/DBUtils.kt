/*
 * Reads string and integer settings by key from a local SQLite database. The public getters go
 * through synchronized private helpers to getValueFromDb, which checks that the table exists,
 * queries one row by key and types the value column by table. Any missing table, missing row or
 * caught failure yields null, which the public getters replace with the caller's default. Creating
 * the database makes only the store table, and any upgrade to a version above 1 drops it and
 * creates it again empty.
 */
package ir.metrix.utils

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteOpenHelper
import ir.metrix.internal.log.Mlog

class DBUtils(context: Context) :
    SQLiteOpenHelper(context.applicationContext, DATABASE_NAME, null, DATABASE_VERSION) {

    companion object {
        private const val KEY_FIELD = "key"
        private const val VALUE_FIELD = "value"
        private const val DATABASE_NAME = "ir.dorravo.sdk"
        private const val STORE_TABLE_NAME = "store"
        private const val LONG_STORE_TABLE_NAME = "long_store"
        private const val DATABASE_VERSION = 2
        private const val CREATE_STORE_TABLE = ("CREATE TABLE IF NOT EXISTS " + STORE_TABLE_NAME
                + " ( " + KEY_FIELD + " TEXT PRIMARY KEY NOT NULL, " + VALUE_FIELD + " TEXT);")
    }

    /**
     * Path of this helper's database file, resolved through the application context; delete()
     * removes this file when a read fails with an SQLite error.
     */
    private val file = context.applicationContext.getDatabasePath(DATABASE_NAME)

    /**
     * getValueFromDb returns the value column as a Long for any table other than store, so this
     * cast matches; if the table or the row is absent the result is null.
     */
    @Synchronized
    private fun getLongValue(key: String): Long? = getValueFromTable(LONG_STORE_TABLE_NAME, key) as Long?

    private fun delete() = try {
        file.delete()
    } catch (e: SecurityException) {
        Mlog.error("Utils", "Database delete failed")
    }

    /**
     * For the store table getValueFromDb reads the value column as text, so the cast to String?
     * matches.
     */
    @Synchronized
    private fun getValue(key: String): String? = getValueFromTable(STORE_TABLE_NAME, key) as String?

    @Synchronized
    private fun getValueFromDb(table: String, key: String): Any? {
        var value: Any? = null
        try {
            val db = readableDatabase
            if (tableExist(db, table)) {
                var c: Cursor? = null
                try {
                    c = db.query(table, arrayOf(KEY_FIELD, VALUE_FIELD), "$KEY_FIELD = ?", arrayOf(key), null, null, null, null)
                    if (c.moveToFirst()) {
                        // Example: for table "store" with a row ("a", "x") the result is "x"; for
                        // long_store the same column is read with getLong instead.
                        value = if (table == STORE_TABLE_NAME) c.getString(1) else c.getLong(1)
                    }
                } catch (e: Exception) {
                    Mlog.error("Utils", "getValue from $table failed")
                    // Only SQLite errors remove the database file; any other exception is logged
                    // and the result stays null.
                    if (e is SQLiteException) {
                        delete()
                    }
                } finally {
                    // Runs whether or not the query or read threw, so the cursor is closed on
                    // every path once it has been opened.
                    if (c != null && !c.isClosed) {
                        c.close()
                    }
                }
            }
        } catch (e: Throwable) {
            // Any other failure returns whatever was read so far
        }
        return value
    }

    @Synchronized
    private fun getValueFromTable(table: String, key: String): Any? = getValueFromDb(table, key)

    /**
     * Drops only the store table, then recreates it empty through onCreate, so every stored string
     * is lost.
     */
    private fun resetDatabase(db: SQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS " + STORE_TABLE_NAME)
        onCreate(db)
    }

    /**
     * Looks the name up in sqlite_master, so it matches any schema object with that table name;
     * the cursor is closed on both the true and false branches.
     */
    private fun tableExist(db: SQLiteDatabase, tableName: String): Boolean {
        val c: Cursor? =
            db.rawQuery("select DISTINCT " + "tbl_name" + " from " + "sqlite_master" + " where " + "tbl_name" + " = ?", arrayOf(tableName))
        return if (c != null) {
            if (c.count > 0) {
                c.close()
                true
            } else {
                c.close()
                false
            }
        } else {
            false
        }
    }

    /**
     * Reads through getLongValue and narrows with toInt, which keeps only the low 32 bits:
     * 4294967297L becomes 1. A RuntimeException, including a failed cast, or a null result gives
     * defaultValue.
     */
    fun getIntValue(key: String, defaultValue: Int): Int = try {
        getLongValue(key)?.toInt()
    } catch (e: RuntimeException) {
        null
    } ?: defaultValue

    /**
     * A missing key, an absent table or a RuntimeException all give defaultValue, which may itself
     * be null.
     */
    fun getStringValue(key: String, defaultValue: String?): String? = try {
        getValue(key)
    } catch (e: RuntimeException) {
        null
    } ?: defaultValue

    /**
     * IF NOT EXISTS makes a second call, such as the one made by resetDatabase, harmless when the
     * table is already there.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(CREATE_STORE_TABLE)
    }

    /**
     * With DATABASE_VERSION 2, opening a version 1 database calls this with 1 and 2; since 2 > 1,
     * the store table is reset.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        if (oldVersion > newVersion) {
            Mlog.error("Utils", "Database onUpgrade called with invalid oldVersion and newVersion")
            resetDatabase(db)
            return
        }
        // Any upgrade beyond version 1 recreates the store table
        if (newVersion > 1) {
            resetDatabase(db)
        }
    }
}
