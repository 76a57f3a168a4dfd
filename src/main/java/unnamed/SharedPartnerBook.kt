/*
 * Gson-mapped partner book with an ObjectId and a name.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import org.bson.types.ObjectId

/**
 * When reading, Gson accepts "id" or "_id". When writing, it uses "id".
 */
data class SharedPartnerBook(
    @SerializedName(value = "id", alternate = ["_id"])
    private val sharedPartnerId: ObjectId,
    @SerializedName("name") val name: String,
)
