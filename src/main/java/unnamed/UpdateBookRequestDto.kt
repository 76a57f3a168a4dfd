/*
 * Carries a single name, sent under the JSON key name.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class UpdateBookRequestDto(
    @SerializedName("name") private var name: String
)
