/*
 * Holds one shared bill as Gson maps it from the JSON keys named in SerializedName. Several
 * properties differ from their keys: id becomes billId, partnerID becomes partnerId, describe
 * becomes description and items becomes invoiceItems. Identifiers are ObjectId values, amounts and
 * number are Long, and timestamps are kept as raw strings.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import org.bson.types.ObjectId as EntityId

/**
 * Only description, photo, invoice and connectingId are declared nullable. Gson fills fields
 * reflectively, so a JSON key that is absent can still leave a non-null property null.
 */
internal data class SharedBill(
    @SerializedName("id") val billId: EntityId,
    @SerializedName("v") val v: EntityId,
    @SerializedName("partnerID") val partnerId: EntityId,
    @SerializedName("creator") val creator: EntityId,
    @SerializedName("credit") val credit: Long,
    @SerializedName("paid") val paid: Long,
    @SerializedName("deleted") val deleted: Boolean,
    @SerializedName("isEdited") val isEdited: Boolean,
    @SerializedName("type") val type: String,
    @SerializedName("describe") val description: String?,
    @SerializedName("createdAt") val createdAt: String,
    @SerializedName("updatedAt") val updatedAt: String,
    @SerializedName("photo") val photo: String?,
    @SerializedName("photos") val photos: List<String>,
    @SerializedName("partnerDeleted") val partnerDeleted: Boolean,
    @SerializedName("bookDeleted") val bookDeleted: Boolean,
    @SerializedName("number") val number: Long,
    @SerializedName("history") val history: List<HistoryItem>,
    @SerializedName("items") val invoiceItems: List<SharedInvoiceItem>,
    @SerializedName("invoice") val invoice: Invoice2?,
    @SerializedName("partner") val partner: SharedPartner2,
    @SerializedName("connectingId") val connectingId: EntityId?
)
