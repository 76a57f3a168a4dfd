/*
 * Describes a cheque as Gson reads and writes it, with each property bound to the JSON key in its
 * SerializedName and every scalar field nullable.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ChequeRequestModel(
    @SerializedName("id") val id: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("photos") val photos: List<String?>,
    @SerializedName("serialNumber") val serialNumber: String?,
    @SerializedName("sayadiId") val sayadiId: String?,
    @SerializedName("bankId") val bankId: Int?,
    @SerializedName("issuerNationalCode") val issuerNationalCode: String?,
    @SerializedName("receiverNationalCode") val receiverNationalCode: String?,
    @SerializedName("issueDate") val issueDate: String?,
    @SerializedName("dueDate") val dueDate: String?,
    @SerializedName("credit") val credit: Long?
) {
    /**
     * The no-argument constructor sets every field to null except photos, which starts as an empty
     * list because that property is not nullable.
     */
    constructor() : this(null,  null, listOf(), null, null,null, null, null, null, null, null)
}
