/*
 * Gson-mapped response holding only the url string from the JSON body.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PhotoLinkGetBodyResponse(
    @SerializedName("url")
    val url: String,
)
