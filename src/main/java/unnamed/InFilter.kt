/*
 * Gson model holding a string list serialized under the "$in" key.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class InFilter (
    @SerializedName("\$in") private val values: List<String>? = null
)
