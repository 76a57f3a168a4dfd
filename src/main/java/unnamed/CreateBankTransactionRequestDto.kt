/*
 * Gson request body for creating a bank transaction, keyed by the property names; credit and both
 * dates are sent as strings.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import org.bson.types.ObjectId as EntityId

/**
 * Every property is private, so Kotlin code only builds this object; connectingId, describe and
 * attachments default to null.
 */
data class CreateBankTransactionRequestDto(
    @SerializedName("localId")
    private val localId: String,

    @SerializedName("credit")
    private val credit: String,

    @SerializedName("connectingId")
    private val connectingId: EntityId? = null,

    @SerializedName("describe")
    private val describe: String? = null,

    @SerializedName("accountId")
    private val accountId: String,

    @SerializedName("paymentType")
    private val paymentType: String,

    @SerializedName("createdAt")
    private val createdAt: String,

    @SerializedName("date")
    private val date: String,

    @SerializedName("attachments")
    private val attachments: List<String>? = null
)
