/*
 * Gson request body for creating a bank account; bankName and bankDescription are sent under the
 * keys name and describe.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CreateBankAccountBody(
    @SerializedName("name")
    val bankName: String,
    @SerializedName("describe")
    val bankDescription: String?,
    @SerializedName("localId")
    val localId: String
)
