/*
 * Gson-mapped history record that links a bill, a partner and a user by BSON ObjectId and carries
 * a credit amount, a type string and an optional description, photo and creation time.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import org.bson.types.ObjectId as EntityId

data class HistoryItem(
    @SerializedName("id")
    val id: EntityId,
    @SerializedName("billID")
    val billID: EntityId,
    @SerializedName("credit")
    val credit: Long,
    @SerializedName("description")
    val description: String?,
    @SerializedName("partnerID")
    val partnerID: EntityId,
    @SerializedName("userID")
    val userID: EntityId,
    @SerializedName("type")
    val type: String,
    @SerializedName("photo")
    val photo: String?,
    @SerializedName("createdAt")
    val createdAt: String?
)
