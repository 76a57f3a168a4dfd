/*
 * Holds a snapshot of a partner record as mapped by Gson: ids, a balance with positive and
 * negative totals, bill counts, contact and business text, observer timestamps kept as raw
 * strings, and nested observer and city objects. Several keys also accept an alternate JSON name
 * when read, while the primary name is written. equals, hashCode and toString all walk the same
 * twenty-four fields in one order. For equals and hashCode to stay consistent, a new field has to
 * go into both.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.bson.types.ObjectId as EntityId

class PartnerFullInfo {
    /**
     * Reads either id or _id into the same field and always writes id. The version field below
     * handles v and _v the same way.
     */
    @SerializedName(alternate = ["_id"], value = "id")
    private var partnerId: EntityId? = null

    @SerializedName(alternate = ["_v"], value = "v")
    private var version: EntityId? = null

    @SerializedName("deleted")
    private var deleted: Boolean = false

    /**
     * Stored as Long and 0 when the key is absent. Nothing here derives balance from the positive
     * and negative parts.
     */
    @SerializedName("balance")
    private var balance: Long = 0

    @SerializedName("positiveBalance")
    private var positiveBalance: Long = 0

    @SerializedName("negativeBalance")
    private var negativeBalance: Long = 0

    @SerializedName("name")
    private var name: String? = null

    @SerializedName("bookID")
    private var bookId: EntityId? = null

    @SerializedName("phone")
    private var phone: String? = null

    @SerializedName("isRegistered")
    private var registered: Boolean = false

    /**
     * address and business also accept the businessAddress and businessTitle keys on read, so both
     * JSON shapes fill the same fields.
     */
    @SerializedName(alternate = ["businessAddress"], value = "address")
    private var address: String? = null

    @SerializedName(alternate = ["businessTitle"], value = "business")
    private var business: String? = null

    @SerializedName("contactChannelID")
    private var contactChannelId: String? = null

    @SerializedName("observerId")
    private var observerId: String? = null

    /**
     * Timestamps stay as the raw JSON strings, and this class does no parsing or time zone
     * handling.
     */
    @SerializedName("observedAt")
    private var observedAt: String? = null

    @SerializedName("archivedByObserverAt")
    private var archivedByObserverAt: String? = null

    @SerializedName("latestBillCreatedAt")
    private var latestBillCreatedAt: String? = null

    @SerializedName("bookDeleted")
    private var bookDeleted: Boolean = false

    @SerializedName("billsCount")
    private var billsCount: Int = 0

    @SerializedName("positiveBillsCount")
    private var positiveBillsCount: Int = 0

    @SerializedName("negativeBillsCount")
    private var negativeBillsCount: Int = 0

    /**
     * The nested objects are compared and hashed through their own equals and hashCode. Equality
     * of two partners therefore depends on how UserProfile and City define them.
     */
    @SerializedName("observer")
    private var observer: UserProfile? = null

    @SerializedName("city")
    private var city: City? = null

    /**
     * Expose with both flags false only takes effect on a Gson instance built with
     * excludeFieldsWithoutExposeAnnotation, where this field is skipped in both directions. On a
     * default Gson instance the annotation is ignored and the field is mapped like the others.
     */
    @Expose(deserialize = false, serialize = false)
    @SerializedName("latestVisitByObserverAt")
    private var latestVisitByObserverAt: String? = null

    /**
     * Checks every field in declaration order and stops at the first difference. Long and Int
     * fields compare by value, strings and ids by equals, and a null matches only a null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PartnerFullInfo) return false

        if (partnerId != other.partnerId) return false
        if (version != other.version) return false
        if (deleted != other.deleted) return false
        if (balance != other.balance) return false
        if (positiveBalance != other.positiveBalance) return false
        if (negativeBalance != other.negativeBalance) return false
        if (name != other.name) return false
        if (bookId != other.bookId) return false
        if (phone != other.phone) return false
        if (registered != other.registered) return false
        if (address != other.address) return false
        if (business != other.business) return false
        if (contactChannelId != other.contactChannelId) return false
        if (observerId != other.observerId) return false
        if (observedAt != other.observedAt) return false
        if (archivedByObserverAt != other.archivedByObserverAt) return false
        if (latestBillCreatedAt != other.latestBillCreatedAt) return false
        if (bookDeleted != other.bookDeleted) return false
        if (billsCount != other.billsCount) return false
        if (positiveBillsCount != other.positiveBillsCount) return false
        if (negativeBillsCount != other.negativeBillsCount) return false
        if (observer != other.observer) return false
        if (city != other.city) return false
        if (latestVisitByObserverAt != other.latestVisitByObserverAt) return false

        return true
    }

    /**
     * Folds the fields in the same order as equals with multiplier 31, and a null adds 0. For
     * example, a null partnerId and version with deleted false gives 0, then 0, then 31*0+1237 =
     * 1237 after three steps. Int overflow wraps as usual in Kotlin arithmetic.
     */
    override fun hashCode(): Int {
        var result = partnerId?.hashCode() ?: 0
        result = ((31 * result) + (version?.hashCode() ?: 0))
        result = ((31 * result) + deleted.hashCode())
        result = ((31 * result) + balance.hashCode())
        result = ((31 * result) + positiveBalance.hashCode())
        result = ((31 * result) + negativeBalance.hashCode())
        result = ((31 * result) + (name?.hashCode() ?: 0))
        result = ((31 * result) + (bookId?.hashCode() ?: 0))
        result = ((31 * result) + (phone?.hashCode() ?: 0))
        result = ((31 * result) + registered.hashCode())
        result = ((31 * result) + (address?.hashCode() ?: 0))
        result = ((31 * result) + (business?.hashCode() ?: 0))
        result = ((31 * result) + (contactChannelId?.hashCode() ?: 0))
        result = ((31 * result) + (observerId?.hashCode() ?: 0))
        result = ((31 * result) + (observedAt?.hashCode() ?: 0))
        result = ((31 * result) + (archivedByObserverAt?.hashCode() ?: 0))
        result = ((31 * result) + (latestBillCreatedAt?.hashCode() ?: 0))
        result = ((31 * result) + bookDeleted.hashCode())
        result = ((31 * result) + billsCount.hashCode())
        result = ((31 * result) + positiveBillsCount.hashCode())
        result = ((31 * result) + negativeBillsCount.hashCode())
        result = ((31 * result) + (observer?.hashCode() ?: 0))
        result = ((31 * result) + (city?.hashCode() ?: 0))
        result = ((31 * result) + (latestVisitByObserverAt?.hashCode() ?: 0))

        return result
    }

    /**
     * Some labels follow the JSON keys (v, contactChannelID, isRegistered) and others the property
     * names, such as partnerId and bookId. Each interpolated single space only breaks the literal
     * and yields one space.
     */
    override fun toString(): String {
        return "PartnerFullInfo(partnerId=${partnerId}, v=${version}, deleted=${deleted}, balance=${balance},${" "}positiveBalance=${positiveBalance}, negativeBalance=${negativeBalance},${" "}name=${name}, bookId=${bookId}, phone=${phone}, isRegistered=${registered},${" "}address=${address}, business=${business}, contactChannelID=${contactChannelId},${" "}observerId=${observerId}, observedAt=${observedAt}, archivedByObserverAt=${archivedByObserverAt},${" "}latestBillCreatedAt=${latestBillCreatedAt}, bookDeleted=${bookDeleted},${" "}billsCount=${billsCount}, positiveBillsCount=${positiveBillsCount}, negativeBillsCount=${negativeBillsCount},${" "}observer=${observer}, city=${city}, latestVisitByObserverAt=${latestVisitByObserverAt})"
    }

}
