/*
 * Gson maps the JSON keys key, v and updates onto these fields, with updates as an integer.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class UserActivityStatusResponseDto(
    @SerializedName("key")
    val key: String,

    @SerializedName("v")
    val v: String,

    @SerializedName("updates")
    val updates: Int
)
