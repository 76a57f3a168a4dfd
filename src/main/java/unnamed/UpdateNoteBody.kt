/*
 * Deprecated Gson request body for updating a note; photo defaults to null, which Gson leaves out
 * unless serializeNulls is enabled.
 */
package unnamed

import com.google.gson.annotations.SerializedName

@Deprecated("replace with new one")
data class UpdateNoteBody(
    @SerializedName("noteID")
    val noteID: NoteId,
    @SerializedName("describe")
    val describe: String,
    @SerializedName("createdAt")
    val createdAt: String,
    @SerializedName("photo")
    val photo: String? =null
)
