package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.bson.types.ObjectId as EntityId

/**
 * bookId uses JSON key bookID; balance is marked unexposed to Gson both ways.
 */
data class SortablePartner(
    val partnerId: EntityId,

    val deleted: Boolean = false,

    val partnerBookDeleted: Boolean = false,

    @Expose(deserialize = false, serialize = false)
    val balance: Long = 0,

    val name: String?,

    @SerializedName("bookID")
    val bookId: EntityId,

    val phone: String?,

    val isRegistered: Boolean = false,

    val updatedAt: String?,

    val bookName: String?
)
