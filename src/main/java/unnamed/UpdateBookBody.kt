/*
 * Gson request body with one mutable name field, sent under the key name.
 */
package unnamed

import com.google.gson.annotations.SerializedName

@Deprecated("replace with new one")
data class UpdateBookBody(
    @SerializedName("name")
    var name: String
)
