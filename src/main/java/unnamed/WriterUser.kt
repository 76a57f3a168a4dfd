/*
 * Gson-mapped record whose partnerId is read from JSON key id or its alternate _id.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import org.bson.types.ObjectId

data class WriterUser(
    @SerializedName(value = "id",alternate = ["_id"])
    var partnerId: ObjectId,
    @SerializedName("name") var name: String?,
    @SerializedName("phone") var phone: String?,@SerializedName("hasCatalog") var hasCatalog: Boolean
)
