/*
 * Request body for a new bank transaction that keeps each constructor value in a private field
 * under the JSON key named by its SerializedName. equals, hashCode and toString all cover the same
 * nine fields, connectingId included.
 */
package unnamed

import org.bson.types.ObjectId
import com.google.gson.annotations.SerializedName

/**
 * There are no accessors, so outside code reaches the fields only through reflection, such as
 * Gson's, or through the three overrides.
 */
class CreateBankTransactionBody(
    localId : String,
    credit : String,
    describe : String?,
    accountId : String?,
    paymentType : String?,
    createdAt : String?,
    date : String?,
    attachments : List<String>?
) {
    @SerializedName("localId")
    private val localId: String = localId

    @SerializedName("credit")
    private val credit: String = credit

    /**
     * The constructor never sets this field, so it stays null unless reflection writes it.
     */
    @SerializedName("connectingId")
    private val connectingId: ObjectId? = null

    @SerializedName("describe")
    private val describe: String? = describe

    @SerializedName("accountId")
    private val accountId: String? = accountId

    @SerializedName("paymentType")
    private val paymentType: String? = paymentType

    @SerializedName("createdAt")
    private val createdAt: String? = createdAt

    @SerializedName("date")
    private val date: String? = date

    @SerializedName("attachments")
    private val attachments: List<String>? = attachments

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is CreateBankTransactionBody) return false

        // localId and credit are non-null; each other field counts as equal when it is null on
        // both sides.
        if (localId != o.localId) return false
        if (credit != o.credit) return false
        if (connectingId != o.connectingId) return false
        if (describe != o.describe) return false
        if (accountId != o.accountId) return false
        if (paymentType != o.paymentType) return false
        if (createdAt != o.createdAt) return false
        if (date != o.date) return false
        // Lists compare element by element in order, so the same attachment ids in a different
        // order make the bodies unequal.
        return attachments == o.attachments
    }

    override fun hashCode(): Int {
        // With every nullable field null, the result is localId.hashCode() * 31^8 +
        // credit.hashCode() * 31^7, wrapping on Int overflow.
        var result = localId.hashCode()
        result = 31 * result + credit.hashCode()
        result = 31 * result + (connectingId?.hashCode() ?: 0)
        result = 31 * result + (describe?.hashCode() ?: 0)
        result = 31 * result + (accountId?.hashCode() ?: 0)
        result = 31 * result + (paymentType?.hashCode() ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + (attachments?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CreateBankTransactionBody(localId=$localId, credit=$credit, connectingId=$connectingId, describe=$describe, accountId=$accountId, paymentType=$paymentType, createdAt=$createdAt, date=$date, attachments=$attachments)"
    }


}
