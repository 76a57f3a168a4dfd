/*
 * Gson body for creating a book; localId may be null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CreateBookBody(
    @SerializedName("name")
    val name: String,

    @SerializedName("localId")
    val localId: String?,
)
