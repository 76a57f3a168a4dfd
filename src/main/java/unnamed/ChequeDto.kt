/*
 * Holds one cheque record as Gson reads it, each property bound to the JSON key named in its
 * SerializedName annotation; serialNumber, sayadiId and both national codes are nullable, while
 * every other property is declared non-null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ChequeDto(
    @SerializedName("id")           val id: String,
    @SerializedName("v")            val v: String,
    @SerializedName("serialNumber") val serialNumber: String?,
    @SerializedName("sayadiId")     val sayadiId: String?,
    @SerializedName("bankId")       val bankId: Int,
    @SerializedName("issueDate")    val issueDate: String,
    @SerializedName("dueDate")      val dueDate: String,
    @SerializedName("status")       val status: String,
    @SerializedName("deleted")      val deleted: Boolean,
    @SerializedName("photos")       val photos: List<String>,
    @SerializedName("issuerNationalCode") val issuerNationalCode: String?,
    @SerializedName("receiverNationalCode") val receiverNationalCode: String?
)
