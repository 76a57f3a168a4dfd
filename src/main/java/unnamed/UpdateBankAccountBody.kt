/*
 * Gson-serialized pair of a required name and an optional describe value.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class UpdateBankAccountBody(
    @SerializedName("name") val name: String,
    @SerializedName("describe") val describe: String?
)
