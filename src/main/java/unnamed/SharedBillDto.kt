/*
 * Holds a shared bill as exchanged in JSON, mapped by Gson through SerializedName keys.
 * Identifiers use ObjectId under the alias EntityId. Nested values come in as typed lists and
 * objects: history entries, bill items, an optional invoice and the partner.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import org.bson.types.ObjectId as EntityId

/**
 * Most property names match their JSON keys. The exceptions are id to billId, describe to
 * description and items to invoiceItems, so renaming a property must keep its SerializedName
 * value.
 */
data class SharedBillDto(
    @SerializedName(value = "id") val billId: EntityId,
    @SerializedName(value = "v") val v: EntityId,

    @SerializedName(value = "partnerID") val partnerId: EntityId,
    @SerializedName(value = "creator") val creator: EntityId,

    @SerializedName(value = "credit") val credit: Long,
    @SerializedName(value = "paid") val paid: Long,

    @SerializedName(value = "deleted") val deleted: Boolean,
    @SerializedName(value = "isEdited") val isEdited: Boolean,

    @SerializedName(value = "type") val type: String,
    @SerializedName(value = "describe") val description: String?,

    @SerializedName(value = "createdAt") val createdAt: String,
    @SerializedName(value = "updatedAt") val updatedAt: String,

    @SerializedName(value = "photo") val photo: String?,
    @SerializedName(value = "photos") val photos: List<String>,
    @SerializedName(value = "partnerDeleted") val partnerDeleted: Boolean,
    @SerializedName(value = "bookDeleted") val bookDeleted: Boolean,

    @SerializedName(value = "number") val number: Long,

    @SerializedName(value = "history") val history: List<HistoryItem>,

    @SerializedName(value = "items") val invoiceItems: List<BillItem2>,
    @SerializedName(value = "invoice") val invoice: Invoice4?,

    @SerializedName(value = "partner") val partner: SharedPartnerDto,
    @SerializedName(value = "connectingId") val connectingId: EntityId?,
)
