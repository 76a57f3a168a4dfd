/*
 * Holds one bank transaction as Gson reads it from or writes it to JSON, where each SerializedName
 * gives the JSON key.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import org.bson.types.ObjectId

/**
 * Some keys differ from the property names: describe fills description, paymentType fills type and
 * accountId fills bankId.
 */
data class BankTransaction(
    @SerializedName("id")
    val id: ObjectId,
    @SerializedName("v")
    val v: ObjectId,
    @SerializedName("deleted")
    val deleted: Boolean,
    @SerializedName("accountDeleted")
    val accountDeleted: Boolean,
    @SerializedName("createdAt")
    val createdAt: String,
    @SerializedName("date")
    val date: String?,
    @SerializedName("describe")
    val description: String?,
    @SerializedName("paymentType")
    val type: TransactionType,
    @SerializedName("accountId")
    val bankId: ObjectId,
    @SerializedName("credit")
    val credit: Long,
    @SerializedName("photo")
    val photo: String?,
    @SerializedName("connectingId")
    val connectingId: ObjectId?,
    @SerializedName("localId")
    val localId: ObjectId
)
