package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.bson.types.ObjectId as EntityId

/**
 * equals, hashCode and toString cover every field, balances included. Two copies that differ only
 * in balance or hasNewItems are therefore unequal.
 */
class SharedPartner {
    /**
     * On read, Gson accepts either "id" or "_id". It always writes "id".
     */
    @SerializedName(alternate = ["_id"], value = "id")
    var partnerId: EntityId? = null
        private set

    /**
     * On read, Gson accepts "v" or "_v". It writes "v".
     */
    @SerializedName(alternate = ["_v"], value = "v")
    private var version: EntityId? = null

    @SerializedName("creator")
    private var creator: EntityId? = null

    /**
     * With both flags false, Gson skips this field only when it is built with
     * excludeFieldsWithoutExposeAnnotation. Otherwise the annotation changes nothing. The same
     * applies to the two balances below.
     */
    @Expose(deserialize = false, serialize = false)
    @SerializedName("balance")
    var balance: Long = 0
        private set

    @Expose(deserialize = false, serialize = false)
    @SerializedName("positiveBalance")
    private var positiveBalance: Long = 0

    @Expose(deserialize = false, serialize = false)
    @SerializedName("negativeBalance")
    private var negativeBalance: Long = 0

    @SerializedName("name")
    var name: String? = null
        private set

    @SerializedName("bookID")
    private var bookId: EntityId? = null

    @SerializedName("phone")
    private var phone: String? = null

    @SerializedName("isArchivedByObserver")
    private var archivedByObserver: Boolean = false

    @SerializedName("user")
    var user: PartnerUser? = null
        private set

    @SerializedName("hasNewItems")
    var hasNewItems: Boolean = false
        private set

    @SerializedName("book")
    var book: SharedPartnerBook2? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SharedPartner) {
            return false
        }
        val sharedPartner = other
        if (!ComposeHelpers.safeEquals(this.partnerId, sharedPartner.partnerId)) {
            return false
        }
        if (!ComposeHelpers.safeEquals(this.version, sharedPartner.version)) {
            return false
        }
        if (!ComposeHelpers.safeEquals(this.creator, sharedPartner.creator)) {
            return false
        }
        if (this.balance != sharedPartner.balance) {
            return false
        }
        if (this.positiveBalance != sharedPartner.positiveBalance) {
            return false
        }
        if (this.negativeBalance != sharedPartner.negativeBalance) {
            return false
        }
        if (!ComposeHelpers.safeEquals(this.name, sharedPartner.name)) {
            return false
        }
        if (!ComposeHelpers.safeEquals(this.bookId, sharedPartner.bookId)) {
            return false
        }
        if (!ComposeHelpers.safeEquals(this.phone, sharedPartner.phone)) {
            return false
        }
        if (this.archivedByObserver != sharedPartner.archivedByObserver) {
            return false
        }
        if (!ComposeHelpers.safeEquals(this.user, sharedPartner.user)) {
            return false
        }
        if (this.hasNewItems != sharedPartner.hasNewItems) {
            return false
        }
        if (!ComposeHelpers.safeEquals(this.book, sharedPartner.book)) {
            return false
        }
        return true
    }

    /**
     * Precondition: partnerId, user and book must be non-null, or hashing throws
     * NullPointerException. The other nullable references add 0 when null. Fields are folded in
     * the same order equals checks them, multiplying by 31 at each step.
     */
    override fun hashCode(): Int {
        val hashCode = this.partnerId!!.hashCode() * 31
        val a = PathBuilder.hashCombine(this.version, hashCode, 31)
        val a2 =
            HashCombiner.combine(
                HashCombiner.combine(
                    HashCombiner.combine(PathBuilder.hashCombine(this.creator, a, 31), 31, this.balance),
                    31,
                    this.positiveBalance
                ), 31, this.negativeBalance
            )
        val name = this.name
        val withName = (a2 + (name?.hashCode() ?: 0)) * 31
        val withBookId = PathBuilder.hashCombine(this.bookId, withName, 31)
        val phone = this.phone
        val withArchived = BuilderUtils.combineHash(
            (withBookId + (phone?.hashCode() ?: 0)) * 31,
            31,
            archivedByObserver
        )
        val withNewItems = BuilderUtils.combineHash((user!!.hashCode() + withArchived) * 31, 31, hasNewItems)
        return this.book!!.hashCode() + withNewItems
    }

    override fun toString(): String {
        val sb = StringBuilder("SharedPartner(")
        sb.append("partnerId=")
        sb.append(this.partnerId)
        sb.append(", v=")
        sb.append(this.version)
        sb.append(", creator=")
        sb.append(this.creator)
        sb.append(", balance=")
        sb.append(this.balance)
        sb.append(", positiveBalance=")
        sb.append(this.positiveBalance)
        sb.append(", negativeBalance=")
        sb.append(this.negativeBalance)
        sb.append(", name=")
        sb.append(this.name)
        sb.append(", bookId=")
        sb.append(this.bookId)
        sb.append(", phone=")
        sb.append(this.phone)
        sb.append(", isArchivedByObserver=")
        sb.append(this.archivedByObserver)
        sb.append(", user=")
        sb.append(this.user)
        sb.append(", hasNewItem=")
        sb.append(this.hasNewItems)
        sb.append(", book=")
        sb.append(this.book)
        sb.append(")")
        return sb.toString()
    }
}
