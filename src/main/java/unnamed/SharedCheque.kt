/*
 * Gson-mapped form of a shared cheque, where each SerializedName fixes the JSON key and the id
 * fields use ObjectId imported as EntityId.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import org.bson.types.ObjectId as EntityId

/**
 * Gson still reads and writes the private properties, and they still count in equals, hashCode and
 * copy, but outside code cannot read them.
 */
data class SharedCheque(
    @SerializedName("id") val chequeId: EntityId,
    @SerializedName("v") private val v: EntityId,
    @SerializedName("userId") private val userId: EntityId?,
    @SerializedName("deleted") private val deleted: Boolean,
    @SerializedName("status") val status: String,
    @SerializedName("photos") val photos: List<String>,
    @SerializedName("serialNumber") val serialNumber: String?,
    @SerializedName("sayadiId") val sayadiId: String?,
    @SerializedName("bankId") val bankId: Int?,
    @SerializedName("issuerNationalCode") val issuerNationalCode: String?,
    @SerializedName("receiverNationalCode") private val receiverNationalCode: String?,
    @SerializedName("issueDate") val issueDate: String?,
    @SerializedName("dueDate") val dueDate: String?,
    @SerializedName("bill") val bill: SharedBill2
)
