/*
 * Holds one bank transaction as read from or written to JSON with Gson. Each property is bound to
 * its wire key by @SerializedName, so a Kotlin property can be renamed without changing the JSON.
 * For example, description maps to "describe" and version maps to "v". The ids are BSON ObjectIds.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import org.bson.types.ObjectId as EntityId

data class BankTransaction2(
    @SerializedName("id") val id: EntityId,
    @SerializedName("v") val version: EntityId,
    @SerializedName("deleted") val deleted: Boolean,
    @SerializedName("accountDeleted") val accountDeleted: Boolean,
    @SerializedName("createdAt") val createdAt: String,
    @SerializedName("date") val date: String?,
    @SerializedName("describe") val description: String?,
    @SerializedName("paymentType") val paymentType: TransactionType,
    @SerializedName("accountId") val accountId: EntityId,
    @SerializedName("credit") val credit: Long,
    @SerializedName("photo") val photo: String?,
    @SerializedName("connectingId") val connectingId: EntityId?,
    @SerializedName("localId") val localId: EntityId,
) {
    /**
     * The text is labelled BankTransaction and prints accountId as bankId and paymentType as type,
     * so log output does not match the JSON keys.
     */
    override fun toString(): String {
        return "BankTransaction(id=$id, v=$version, deleted=$deleted, accountDeleted=$accountDeleted, " +
            "createdAt=$createdAt, date=$date, description=$description, type=$paymentType, " +
            "bankId=$accountId, credit=$credit, photo=$photo, connectingId=$connectingId, localId=$localId)"
    }
}
