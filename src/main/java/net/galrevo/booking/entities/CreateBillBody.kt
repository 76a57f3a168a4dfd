/*
 * Builds a bill request body whose private fields Gson reads by reflection under their
 * @SerializedName keys. The first constructor sets every field. The second constructor leaves the
 * SMS flags and the local id at their false and null defaults. Equality compares the bill's
 * content fields but not its local id, account or payment type.
 */
package net.galrevo.booking.entities

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import org.bson.types.ObjectId

@Keep
class CreateBillBody {
    /**
     * Full constructor; the smsDescribe argument is stored in smsSendDescribe, so it is sent under
     * the key smsSendDescribe.
     */
    constructor(
        partnerID: ObjectId,
        credit: String?,
        partnerNewBalance: String?,
        type: String?,
        describe: String?,
        createdAt: String?,
        photo: String?,
        sms: Boolean,
        smsDescribe: Boolean,
        uniqueId: String?,
        accountId: ObjectId?,
        transactionType: String?
    ) {
        this.partnerID = partnerID
        this.credit = credit
        this.partnerNewBalance = partnerNewBalance
        this.type = type
        this.describe = describe
        this.createdAt = createdAt
        this.photo = photo
        this.sms = sms
        smsSendDescribe = smsDescribe
        this.uniqueId = uniqueId
        this.accountId = accountId
        this.transactionType = transactionType
    }

    /**
     * Two bodies are equal when partner, credit, balance, type, text, date, photo and both SMS
     * flags match. uniqueId, accountId and transactionType are ignored, so a copy with a different
     * localId still counts as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is CreateBillBody) return false
        val anotherBill = other
        return partnerID == anotherBill.partnerID &&
                credit == anotherBill.credit &&
                partnerNewBalance == anotherBill.partnerNewBalance &&
                type == anotherBill.type &&
                describe == anotherBill.describe &&
                createdAt == anotherBill.createdAt &&
                photo == anotherBill.photo &&
                sms == anotherBill.sms &&
                smsSendDescribe == anotherBill.smsSendDescribe
    }

    /**
     * Shorter constructor that takes non-null credit, type and createdAt; sms and smsSendDescribe
     * stay false and uniqueId stays null.
     */
    constructor(
        objectId: ObjectId,
        credit: String,
        type: String,
        describe: String?,
        createdAt: String,
        photo: String?,
        accountId: ObjectId?,
        transactionType: String?,
    ) {
        partnerID = objectId
        this.credit = credit
        partnerNewBalance = partnerNewBalance
        this.type = type
        this.describe = describe
        this.createdAt = createdAt
        this.photo = photo
        this.accountId = accountId
        this.transactionType = transactionType
    }

    @SerializedName("partnerID")
    private var partnerID: ObjectId? = null

    @SerializedName("credit")
    private var credit: String? = null

    @SerializedName("partnerNewBalance")
    private var partnerNewBalance: String? = null

    @SerializedName("type")
    private var type: String? = null

    @SerializedName("describe")
    private var describe: String? = null

    @SerializedName("createdAt")
    private var createdAt: String? = null

    @SerializedName("photo")
    private var photo: String? = null

    @SerializedName("accountId")
    private var accountId: ObjectId? = null

    /**
     * Sent under the key paymentType, not transactionType.
     */
    @SerializedName("paymentType")
    private var transactionType: String? = null

    @SerializedName("sms")
    private var sms = false

    @SerializedName("smsSendDescribe")
    private var smsSendDescribe = false

    /**
     * Sent under the key localId.
     */
    @SerializedName("localId")
    private var uniqueId: String? = null
}
