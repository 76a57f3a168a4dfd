/*
 * Holds a bill as read from JSON, along with its transaction DTOs and an optional new partner and
 * new bank account. SerializedName maps JSON keys such as describe, transactions and newPartner
 * onto differently named properties, and EntityId is an alias for ObjectId on every identifier.
 * The getters turn the nested DTOs into domain objects and build them anew on each call.
 */
package net.galrevo.booking.entities.dbrelation

import com.google.gson.annotations.SerializedName
import unnamed.BankAccountItem
import unnamed.BankTransaction
import unnamed.ChannelFactory
import unnamed.Partner
import unnamed.PartnerDto
import unnamed.TransactionDto
import org.bson.types.ObjectId as EntityId

data class BillWithBankTransaction(
    @SerializedName("id") val billId: EntityId,
    @SerializedName("v") val v: EntityId,
    @SerializedName("partnerID") val partnerId: EntityId,
    @SerializedName("creator") val creator: EntityId,
    @SerializedName("credit") val credit: Long = 0,
    @SerializedName("deleted") val deleted: Boolean = false,
    @SerializedName("type") val type: String,
    @SerializedName("describe") val description: String?,
    @SerializedName("createdAt") val createdAt: String?,
    @SerializedName("photo") val photo: String?,
    @SerializedName("photos") val photos: List<String?>,
    @SerializedName("sms") val sms: Boolean = false,
    @SerializedName("connectingId") val connectingId: EntityId? = null,
    @SerializedName("localId") var localId: EntityId? = null,
    @SerializedName("transactions") val transactionDtos: List<TransactionDto>,
    @SerializedName("newPartner") val newPartnerDto: PartnerDto? = null,
    @SerializedName("newAccount") val newBankAccount: BankAccountItem? = null
) {

    /**
     * Maps the DTOs through ChannelFactory.toBankTransaction in their stored order, and an empty
     * list gives an empty result.
     */
    fun getTransactions(): List<BankTransaction> = transactionDtos.map(ChannelFactory::toBankTransaction)

    /**
     * Returns null when newPartner was absent; otherwise copies the DTO field for field into a
     * Partner, with partnerId becoming id.
     */
    fun getNewPartner(): Partner? = newPartnerDto?.let { dto ->
        Partner(
            id = dto.partnerId,
            version = dto.version,
            deleted = dto.deleted,
            bookDeleted = dto.bookDeleted,
            balance = dto.balance,
            positiveBalance = dto.positiveBalance,
            negativeBalance = dto.negativeBalance,
            name = dto.name,
            bookId = dto.bookId,
            phone = dto.phone,
            registered = dto.registered
        )
    }
}
