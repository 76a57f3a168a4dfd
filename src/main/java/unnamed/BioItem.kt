package unnamed

import com.google.gson.annotations.SerializedName

/**
 * One entry of the profile's bio ("about") list, with when it was written (ISO text).
 */
data class BioItem(
    @SerializedName("text") val text: String?,
    @SerializedName("createdAt") val createdAt: String?
)
