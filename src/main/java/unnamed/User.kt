package unnamed

import com.google.gson.annotations.SerializedName
import org.bson.types.ObjectId as EntityId

/**
 * Another user of the app as the server shows them: the owner of a shared partner or the writer
 * of a report.
 */
data class User(
    @SerializedName("id", alternate = ["_id"]) val id: EntityId,
    @SerializedName("name") val name: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("countryCode") val countryCode: String?,
)
