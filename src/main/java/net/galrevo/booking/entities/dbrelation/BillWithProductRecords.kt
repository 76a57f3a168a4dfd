/*
 * Holds one bill as it is read from or written to JSON: its ids, its money amounts and deletion
 * flags, and its product records, invoice, optional new products, partner and bank account, and
 * transaction DTOs. Each property's JSON key comes from its @SerializedName. The derived
 * transactions property maps transactionDtos through ChannelFactory.toBankTransaction again on
 * every read, so it builds a new list each time.
 */
package net.galrevo.booking.entities.dbrelation

import com.google.gson.annotations.SerializedName
import unnamed.ChannelFactory
import unnamed.BankAccountItem
import unnamed.BankTransaction
import unnamed.Invoice2
import unnamed.Partner
import unnamed.ProductRecord
import unnamed.Product2
import unnamed.TransactionDto
import org.bson.types.ObjectId as EntityId

/**
 * Only the constructor parameters count toward the generated equals, hashCode, copy and toString,
 * so transactions plays no part in them. Omitted arguments take their defaults: credit and paid
 * are 0, the flags are false, photos is empty, and connectingId, localId and newBankAccount are
 * null. localId is the only var, so it alone can change after construction.
 */
data class BillWithProductRecords(
        @SerializedName("id")
        val billId: EntityId,
        @SerializedName("v")
        val v: EntityId,
        @SerializedName("partnerID")
        val partnerId: EntityId,

        @SerializedName("creator")
        val creator: EntityId,

        @SerializedName("credit")
        val credit: Long = 0,
        @SerializedName("paid")
        val paid: Long = 0,
        @SerializedName("deleted")
        val deleted: Boolean = false,
        @SerializedName("partnerDeleted")
        val partnerDeleted: Boolean = false,
        @SerializedName("bookDeleted")
        val bookDeleted: Boolean = false,

        @SerializedName("type")
        val type: String,
        @SerializedName("describe")
        val description: String?,
        @SerializedName("createdAt")
        val createdAt: String?,

        @SerializedName("photo")
        val photo: String?,
        @SerializedName("photos")
        val photos: List<String> = emptyList(),
        @SerializedName("sms")
        val sms: Boolean = false,
        @SerializedName("connectingId")
        val connectingId: EntityId? = null,
        @SerializedName("localId")
        var localId: EntityId? = null,

        @SerializedName("invoiceItems")
        val invoiceItems: List<ProductRecord>,
        @SerializedName("invoice")
        val invoice: Invoice2?,
        @SerializedName("newProducts")
        val newProducts: List<Product2>?,
        @SerializedName("newPartner")
        val newPartner: Partner?,
        @SerializedName("transactions")
        val transactionDtos: List<TransactionDto>,
        @SerializedName("newAccount")
        val newBankAccount: BankAccountItem? = null
) {
    // Converts the serialized transaction DTOs into transaction objects
    val transactions: List<BankTransaction> get() = transactionDtos.map { ChannelFactory.toBankTransaction(it) }
}
