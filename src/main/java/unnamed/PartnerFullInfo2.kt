/*
 * Models one partner record as Gson maps it from JSON. Every field carries a SerializedName key,
 * and the public properties have private setters, so values normally arrive only through Gson's
 * reflection rather than from calling code. Several keys also accept an alternate spelling on
 * input. equals, hashCode and toString are written out by hand: equals and hashCode agree field
 * for field, with catalog reduced to its isActive flag in both, while toString leaves out
 * isVisitTrackingEnabled and catalog. Nested UserProfile and City values take part in equality
 * through their own equals.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.bson.types.ObjectId as EntityId

class PartnerFullInfo2 {

    /**
     * On input, Gson fills partnerId from either "id" or "_id"; on output it writes the key "id".
     */
    @SerializedName(
        value = "id",
        alternate = ["_id"]
    )
    var partnerId: EntityId? = null
        private set

    /**
     * version is an EntityId like partnerId. It is read from "v" or "_v" and written as "v".
     */
    @SerializedName(
        value = "v",
        alternate = ["_v"]
    )
    var version: EntityId? = null
        private set

    @SerializedName("deleted")
    var deleted: Boolean = false
        private set

    /**
     * balance, positiveBalance and negativeBalance are private and have no getter here, so they
     * surface only through equals, hashCode and toString.
     */
    @SerializedName("balance")
    private var balance: Long = 0

    @SerializedName("positiveBalance")
    private var positiveBalance: Long = 0

    @SerializedName("negativeBalance")
    private var negativeBalance: Long = 0

    @SerializedName("name")
    var name: String? = null
        private set

    /**
     * bookId is private, and hashCode dereferences it with !!, so it needs a value wherever
     * records are hashed.
     */
    @SerializedName("bookID")
    private var bookId: EntityId? = null

    @SerializedName("phone")
    var phone: String? = null
        private set

    @SerializedName("isRegistered")
    var registered: Boolean = false
        private set

    @SerializedName(value = "address", alternate = ["businessAddress"])
    var address: String? = null
        private set

    @SerializedName(value = "business", alternate = ["businessTitle"])
    var business: String? = null
        private set

    /**
     * These private strings, like the counts below, are read only by equals, hashCode and
     * toString.
     */
    @SerializedName("contactChannelID")
    private var contactChannelId: String? = null

    @SerializedName("observerId")
    private var observerId: String? = null

    @SerializedName("observedAt")
    private var observedAt: String? = null

    @SerializedName("archivedByObserverAt")
    private var archivedByObserverAt: String? = null

    @SerializedName("latestBillCreatedAt")
    private var latestBillCreatedAt: String? = null

    @SerializedName("bookDeleted")
    private var bookDeleted: Boolean = false

    /**
     * The counts are Int, so hashCode adds them to the running total directly, since an Int's hash
     * is the value itself.
     */
    @SerializedName("billsCount")
    private var billsCount = 0

    @SerializedName("positiveBillsCount")
    private var positiveBillsCount = 0

    @SerializedName("negativeBillsCount")
    private var negativeBillsCount = 0

    @SerializedName("observer")
    var observer: UserProfile? = null
        private set

    @SerializedName("city")
    var city: City? = null
        private set

    /**
     * Expose only takes effect when the Gson instance is built with
     * excludeFieldsWithoutExposeAnnotation. With a default Gson, this field is read and written
     * like the others; with that option, every field lacking Expose is skipped as well.
     */
    @Expose(serialize = false, deserialize = false)
    @SerializedName("latestVisitByObserverAt")
    var latestVisitByObserverAt: String? = null
        private set

    /** Whether the partner screen tells when the observer last saw the bills. */
    @SerializedName("isVisitTrackingEnabled")
    var isVisitTrackingEnabled: Boolean = false
        private set

    /** The partner's catalogue; the partner screen shows its banner while it is active. */
    @SerializedName("catalog")
    var catalog: Catalog? = null
        private set

    /**
     * Only isActive is used by equals and hashCode; a missing key leaves the default false.
     */
    class Catalog(@SerializedName("isActive") val isActive: Boolean = false)

    /**
     * equals compares all 26 fields, including latestVisitByObserverAt and the catalog's active
     * state. Two records that differ
     * only there are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PartnerFullInfo2) return false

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
        if (isVisitTrackingEnabled != other.isVisitTrackingEnabled) return false
        /**
         * Because only the active flag is compared, a null catalog equals another null catalog but
         * not Catalog(false): null?.isActive is null, which differs from false.
         */
        if (catalog?.isActive != other.catalog?.isActive) return false

        return true
    }

    override fun hashCode(): Int {
        // partnerId, version and bookId go through !!, so hashCode throws NullPointerException
        // when any of them is null. One example is a record Gson built from JSON without an "id"
        // or "_id" key. Such records must not go into hash sets or serve as map keys.
        var result = partnerId!!.hashCode()
        result = 31 * result + version!!.hashCode()
        // Boolean hashes are 1231 for true and 1237 for false.
        result = 31 * result + deleted.hashCode()
        result = 31 * result + balance.hashCode()
        result = 31 * result + positiveBalance.hashCode()
        result = 31 * result + negativeBalance.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + bookId!!.hashCode()
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + registered.hashCode()
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (business?.hashCode() ?: 0)
        result = 31 * result + (contactChannelId?.hashCode() ?: 0)
        result = 31 * result + (observerId?.hashCode() ?: 0)
        result = 31 * result + (observedAt?.hashCode() ?: 0)
        result = 31 * result + (archivedByObserverAt?.hashCode() ?: 0)
        result = 31 * result + (latestBillCreatedAt?.hashCode() ?: 0)
        result = 31 * result + bookDeleted.hashCode()
        result = 31 * result + billsCount
        result = 31 * result + positiveBillsCount
        result = 31 * result + negativeBillsCount
        result = 31 * result + (observer?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + (latestVisitByObserverAt?.hashCode() ?: 0)
        result = 31 * result + isVisitTrackingEnabled.hashCode()
        // A null catalog adds 0, while Catalog(isActive = false) adds 1237. This keeps hashCode
        // consistent with equals, which also treats those two as different.
        result = 31 * result + (catalog?.isActive?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The labels v, isRegistered and contactChannelID follow the JSON keys, not the property
        // names. Since isVisitTrackingEnabled and catalog are left out, two unequal records can
        // print the same text.
        return "PartnerFullInfo(" +
                "partnerId=$partnerId, " +
                "v=$version, " +
                "deleted=$deleted, " +
                "balance=$balance, " +
                "positiveBalance=$positiveBalance, " +
                "negativeBalance=$negativeBalance, " +
                "name=$name, " +
                "bookId=$bookId, " +
                "phone=$phone, " +
                "isRegistered=$registered, " +
                "address=$address, " +
                "business=$business, " +
                "contactChannelID=$contactChannelId, " +
                "observerId=$observerId, " +
                "observedAt=$observedAt, " +
                "archivedByObserverAt=$archivedByObserverAt, " +
                "latestBillCreatedAt=$latestBillCreatedAt, " +
                "bookDeleted=$bookDeleted, " +
                "billsCount=$billsCount, " +
                "positiveBillsCount=$positiveBillsCount, " +
                "negativeBillsCount=$negativeBillsCount, " +
                "observer=$observer, " +
                "city=$city, " +
                "latestVisitByObserverAt=$latestVisitByObserverAt" +
                ")"
    }
}
