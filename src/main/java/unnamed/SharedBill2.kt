/*
 * Holds a shared bill that Gson maps to and from JSON, with its line items, history, photos and
 * nested partner, and adds a display date derived from the createdAt string.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import org.bson.types.ObjectId as EntityId

/**
 * Properties are var, so a bill can be changed in place after parsing; unlike the partner's id,
 * the id key has no _id alternate.
 */
data class SharedBill2(
    @SerializedName("id") var billId: EntityId,
    @SerializedName("v") var v: EntityId,
    @SerializedName("partnerID") var partnerId: EntityId,
    @SerializedName("creator") var creator: EntityId,
    @SerializedName("credit") var credit: Long,
    @SerializedName("paid") var paid: Long,
    @SerializedName("deleted") var deleted: Boolean,
    @SerializedName("isEdited") var isEdited: Boolean,
    @SerializedName("type") var type: String,
    @SerializedName("describe") var description: String?,
    @SerializedName("createdAt") var createdAt: String,
    @SerializedName("updatedAt") var updatedAt: String,
    @SerializedName("photo") var photo: String?,
    @SerializedName("photos") var photos: List<String>,
    @SerializedName("partnerDeleted") var partnerDeleted: Boolean,
    @SerializedName("bookDeleted") var bookDeleted: Boolean,
    @SerializedName("number") var number: Long,
    @SerializedName("history") var history: List<HistoryItem>,
    @SerializedName("items") var invoiceItems: List<SharedInvoiceItem2>,
    @SerializedName("invoice") var invoice: Invoice3?,
    @SerializedName("partner") var partner: SharedPartner,
    @SerializedName("connectingId") var connectingId: EntityId?,
    @SerializedName("cheque") var cheque: ChequeDto?,
) {
    val createdAtDisplay: String
        get() {
            // The date is parsed and formatted again on every read; nothing is cached.
            return createdAt.parseIsoDateTime().formatDate()
        }

    /**
     * Written by hand, listing every constructor property in declaration order, so a property
     * added to the constructor has to be added here as well.
     */
    override fun toString(): String =
        "SharedBill(billId=$billId, v=$v, partnerId=$partnerId, creator=$creator, credit=$credit, paid=$paid, " +
            "deleted=$deleted, isEdited=$isEdited, type=$type, description=$description, createdAt=$createdAt, " +
            "updatedAt=$updatedAt, photo=$photo, photos=$photos, partnerDeleted=$partnerDeleted, " +
            "bookDeleted=$bookDeleted, number=$number, history=$history, invoiceItems=$invoiceItems, " +
            "invoice=$invoice, partner=$partner, connectingId=$connectingId, cheque=$cheque)"
}
