package unnamed

import com.google.gson.annotations.SerializedName
import org.bson.types.ObjectId as EntityId

/**
 * Only photo has a default of null, so every other field must be supplied.
 */
data class CreateNoteBody(
    @SerializedName("partnerID")
    val partnerID: EntityId?,
    @SerializedName("describe")
    val describe: String,
    @SerializedName("createdAt")
    val createdAt: String,
    @SerializedName("date")
    val date: String,
    @SerializedName("photo")
    val photo: String? = null,
    @SerializedName("localId")
    val localId: EntityId,
)
