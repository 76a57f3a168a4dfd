/*
 * Holds one bank transaction mapped to and from JSON by Gson, with each JSON key taken from its
 * SerializedName annotation rather than from the property name.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import org.bson.types.ObjectId as EntityId

/**
 * Three keys differ from their properties: describe, paymentType and accountId fill description,
 * type and bankId.
 */
data class BankTransactionEntity(
    @SerializedName("id")
    private var id: EntityId,

    @SerializedName("v")
    private var v: EntityId,

    @SerializedName("deleted")
    private var deleted: Boolean,

    @SerializedName("accountDeleted")
    private var accountDeleted: Boolean,

    @SerializedName("createdAt")
    private var createdAt: String,

    @SerializedName("date")
    private var date: String?,

    @SerializedName("describe")
    private var description: String?,

    @SerializedName("paymentType")
    private var type: TransactionType,

    @SerializedName("accountId")
    private var bankId: EntityId,

    @SerializedName("credit")
    private var credit: Long,

    @SerializedName("photo")
    private var photo: String?,

    @SerializedName("connectingId")
    private var connectingId: EntityId?,

    @SerializedName("localId")
    private var localId: EntityId,
)
