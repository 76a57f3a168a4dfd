/*
 * Gson model carrying one string serialized under the JSON key "id".
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AccountIdDto(
    @SerializedName("id") private val id: String
)
