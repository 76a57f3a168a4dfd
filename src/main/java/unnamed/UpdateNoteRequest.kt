/*
 * Gson body for updating a note: the id is a BSON ObjectId, and createdAt is sent as a string.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import org.bson.types.ObjectId as EntityId

data class UpdateNoteRequestDto(
    @SerializedName("noteID")
    val noteID: EntityId,

    @SerializedName("describe")
    val describe: String,

    @SerializedName("createdAt")
    val createdAt: String,

    @SerializedName("photo")
    val photo: String?,
)
