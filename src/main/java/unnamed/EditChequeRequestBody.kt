/*
 * Holds the cheque fields Gson sends in an edit request; unlike ChequeRequestModel, bankId is a
 * non-null Int and photos a non-null list, so both must always be supplied.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class EditChequeRequestBody(
    @SerializedName("serialNumber") var serialNumber: String?,
    @SerializedName("sayadiId") var sayadiId: String?,
    @SerializedName("issuerNationalCode") var issuerNationalCode: String?,
    @SerializedName("receiverNationalCode") var receiverNationalCode: String?,
    @SerializedName("bankId") var bankId: Int,
    @SerializedName("dueDate") var dueDate: String?,
    @SerializedName("issueDate") var issueDate: String?,
    @SerializedName("photos") val photos: List<String>
)
