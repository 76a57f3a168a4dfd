/*
 * Maps a Gson response with key, v and an updates count; key and v are private.
 */
package unnamed

import com.google.gson.annotations.SerializedName

@Deprecated("replace with new one")
data class UserActivityStatusResponse(
    @SerializedName("key") private var key : String,
    @SerializedName("v") private var v: String,
    @SerializedName("updates") var updates: Int
) {

}
