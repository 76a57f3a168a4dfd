/*
 * Gson model of a cheque returned after a status change, mapping each JSON key to the property of
 * the same name.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Gson does not enforce Kotlin nullability, so a missing key leaves bankId at 0, deleted at false,
 * and even the non-null String fields at null.
 */
data class ChequeStatusChangeResponseDto(
    @SerializedName("id") val id: String,
    @SerializedName("v") val v: String,
    @SerializedName("serialNumber") val serialNumber: String?,
    @SerializedName("sayadiId") val sayadiId: String?,
    @SerializedName("issuerNationalCode") val issuerNationalCode: String?,
    @SerializedName("receiverNationalCode") val receiverNationalCode: String?,
    @SerializedName("bankId") val bankId: Int,
    @SerializedName("issueDate") val issueDate: String,
    @SerializedName("dueDate") val dueDate: String,
    @SerializedName("status") val status: String,
    @SerializedName("deleted") val deleted: Boolean,
    @SerializedName("photos") val photos: List<String>,
    @SerializedName("changes") val changes: ApiChangesResponseDto?,
)
