package unnamed

import androidx.room.TypeConverter
import org.bson.types.ObjectId

/**
 * Room type converter: ids are stored as their 24-digit hex text.
 */
object ObjectIdConverter {
    @TypeConverter
    @JvmStatic
    fun toObjectId(value: String?): ObjectId? = value?.let { ObjectId(it) }

    @TypeConverter
    @JvmStatic
    fun fromObjectId(id: ObjectId?): String? = id?.toHexString()
}
