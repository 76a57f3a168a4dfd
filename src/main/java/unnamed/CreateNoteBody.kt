/*
 * Gson request body whose partnerID and localId use the BSON ObjectId type, imported under the
 * alias EntityId.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import org.bson.types.ObjectId as EntityId

/**
 * partnerID and photo default to null; the other fields must be supplied.
 */
data class CreateNoteBody(
    @SerializedName(value = "partnerID")
    var partnerID: EntityId? = null,
    @SerializedName(value = "describe")
    var describe: String,
    @SerializedName(value = "createdAt")
    var createdAt: String,
    @SerializedName(value = "date")
    var date: String,
    @SerializedName(value = "photo")
    var photo: String? = null,
    @SerializedName(value = "localId")
    var localId: EntityId
)
