/*
 * Lets Room persist OrderType as its id string and rebuild it by id lookup.
 */
package net.galrevo.booking.RoomDatabases

import androidx.room.TypeConverter
import models.OrderType

object OrderTypeEnumConverter {
    @TypeConverter
    fun enumToString(typeToString: OrderType) : String = typeToString.id

    // Unknown ids fall back to PENDING
    @TypeConverter
    fun stringToEnum(string: String): OrderType = OrderType.values().find {
        // The first constant whose id matches wins.
        it.id == string
    }?: OrderType.PENDING
}
