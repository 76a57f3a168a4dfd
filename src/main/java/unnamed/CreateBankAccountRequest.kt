/*
 * Gson body for creating a bank account; the description may be null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CreateBankAccountRequestDto(
    @SerializedName("name")
    val bankName: String,

    @SerializedName("describe")
    val bankDescription: String?,

    @SerializedName("localId")
    val localId: String,
)
