/*
 * Holds one bill with its bank transactions and any partner, bank account or change set attached
 * to it, for Gson to read or write as JSON. Each property takes its JSON key from its
 * SerializedName annotation, so Kotlin names can differ from the wire: description uses the key
 * "describe" and newBankAccount uses "newAccount".
 */
package unnamed

import com.google.gson.annotations.SerializedName
import org.bson.types.ObjectId as EntityId

/**
 * Id properties are org.bson ObjectId values, imported under the alias EntityId.
 */
data class BillWithBankTransaction(
    @SerializedName("id") var billId: EntityId,
    @SerializedName("v") var v: EntityId,
    @SerializedName("partnerID") var partnerId: EntityId,
    @SerializedName("creator") var creator: EntityId,
    @SerializedName("credit") var credit: Long,
    @SerializedName("deleted") var deleted: Boolean,
    @SerializedName("type") var type: String,
    @SerializedName("describe") var description: String?,
    @SerializedName("createdAt") var createdAt: String?,
    @SerializedName("photo") var photo: String?,
    @SerializedName("photos") var photos: List<String>,
    @SerializedName("sms") var sms: Boolean,
    @SerializedName("connectingId") var connectingId: EntityId?,
    @SerializedName("localId") var localId: EntityId?,
    @SerializedName("transactions") var transactions: List<BankTransaction>,
    @SerializedName("newPartner") var newPartner: Partner?,
    @SerializedName("newAccount") var newBankAccount: BankAccount?,
    @SerializedName("changes") var changes: ApiChangesResponseDto?,
)
