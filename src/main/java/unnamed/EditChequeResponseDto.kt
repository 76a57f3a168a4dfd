/*
 * Cheque data as returned after an edit, read through Gson. Dates and status stay as plain
 * strings, and the optional changes block may be null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Gson fills properties by reflection, so a missing key can leave a non-null property such as
 * issueDate null at runtime.
 */
data class EditChequeResponseDto(
    @SerializedName("id")
    var id: String,
    @SerializedName("v")
    var v: String,
    @SerializedName("serialNumber")
    var serialNumber: String?,
    @SerializedName("sayadiId")
    var sayadiId: String?,
    @SerializedName("issuerNationalCode")
    var issuerNationalCode: String?,
    @SerializedName("receiverNationalCode")
    var receiverNationalCode: String?,
    @SerializedName("bankId")
    var bankId: Int,
    @SerializedName("issueDate")
    var issueDate: String,
    @SerializedName("dueDate")
    var dueDate: String,
    @SerializedName("status")
    var status: String,
    @SerializedName("deleted")
    var deleted: Boolean,
    @SerializedName("photos")
    var photos: List<String>,
    @SerializedName("changes")
    var changes: ApiChangesResponseDto?,
)
