/*
 * Lets Room store TransactionType values as their code strings and read them back.
 */
package net.galrevo.booking.RoomDatabases

import androidx.room.TypeConverter
import unnamed.TransactionType

@Deprecated("delete asap",)
class TransactionTypeConverter {
    /**
     * Null stays null; a code that matches no entry becomes OTHER rather than failing.
     */
    @TypeConverter
    fun stringToTransactiontype(code: String?): TransactionType? = code?.let { s ->
        TransactionType.values().firstOrNull { it.code == s } ?: TransactionType.OTHER
    }

    @TypeConverter
    fun toCode(type: TransactionType?): String? = type?.code
}
