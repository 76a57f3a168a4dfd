/*
 * Holds one partner record mapped from JSON by Gson's SerializedName keys. All setters are
 * private, so outside code can change values only through reflection such as Gson's. equals,
 * hashCode and toString all use the same eleven fields.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.bson.types.ObjectId as EntityId

class PartnerDto {
    /**
     * With alternate, a payload keyed _id also fills partnerId. If both keys appear, Gson keeps
     * the one it reads last.
     */
    @SerializedName(value = "id", alternate = arrayOf("_id"))
    var partnerId: EntityId? = null
        private set

    @SerializedName(value = "v", alternate = arrayOf("_v"))
    var v: EntityId? = null
        private set

    /**
     * A key missing from the payload leaves the initializer's default of false, 0L or null.
     */
    @SerializedName("deleted")
    var deleted: Boolean = false
        private set

    @SerializedName("bookDeleted")
    var partnerBookDeleted: Boolean = false
        private set

    /**
     * Expose with both flags false matters only on a Gson built with
     * excludeFieldsWithoutExposeAnnotation. There, the balance is neither read nor written and
     * stays 0L; otherwise the annotation is ignored.
     */
    @Expose(deserialize = false, serialize = false)
    @SerializedName("balance")
    var balance: Long = 0L
        private set

    @Expose(deserialize = false, serialize = false)
    @SerializedName("positiveBalance")
    var positiveBalance: Long = 0L
        private set

    @Expose(deserialize = false, serialize = false)
    @SerializedName("negativeBalance")
    var negativeBalance: Long = 0L
        private set

    @SerializedName("name")
    var name: String? = null
        private set

    @SerializedName("bookID")
    var bookId: EntityId? = null
        private set

    @SerializedName("phone")
    var phone: String? = null
        private set

    @SerializedName("isRegistered")
    var isRegistered: Boolean = false
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PartnerDto) return false
        if (partnerId != other.partnerId) return false
        if (v != other.v) return false
        if (deleted != other.deleted) return false
        if (partnerBookDeleted != other.partnerBookDeleted) return false
        if (balance != other.balance) return false
        if (positiveBalance != other.positiveBalance) return false
        if (negativeBalance != other.negativeBalance) return false
        if (name != other.name) return false
        if (bookId != other.bookId) return false
        if (phone != other.phone) return false
        return isRegistered == other.isRegistered
    }

    // Ids, name and phone may be null.
    override fun hashCode(): Int {
        // A null partnerId, v or bookId contributes 0, matching equals.
        var result = partnerId?.hashCode() ?: 0
        // Each step multiplies by 31 with silent Int wraparound, so field order shapes the hash.
        // Long.hashCode folds the high and low 32 bits, making a balance of 0 add 0, while false
        // adds 1237.
        result = 31 * result + (v?.hashCode() ?: 0)
        result = 31 * result + deleted.hashCode()
        result = 31 * result + partnerBookDeleted.hashCode()
        result = 31 * result + balance.hashCode()
        result = 31 * result + positiveBalance.hashCode()
        result = 31 * result + negativeBalance.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (bookId?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + isRegistered.hashCode()
        return result
    }

    /**
     * Null ids print as null through Any?.toString. name and phone print without quotes, so a null
     * name and the text null look alike.
     */
    override fun toString(): String =
        "PartnerDto(partnerId=${partnerId.toString()}, v=${v.toString()}, " +
                "deleted=${deleted}, partnerBookDeleted=${partnerBookDeleted}, " +
                "balance=${balance}, positiveBalance=${positiveBalance}, " +
                "negativeBalance=${negativeBalance}, name=${name}, bookId=${bookId.toString()}, " +
                "phone=${phone}, isRegistered=${isRegistered})"
}
