/*
 * Maps one partner record to and from JSON through Gson, with the ids typed as BSON ObjectId.
 * Equality and hashing span all eleven fields, including the three balances. equals, hashCode and
 * toString read the lateinit ids, so they throw if those were never set.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.bson.types.ObjectId as EntityId

internal class PartnerEntity {

    /**
     * Gson writes the key id but also accepts _id when reading; the same holds for v and _v below.
     */
    @SerializedName(
        value = "id",
        alternate = ["_id"]
    )
    private lateinit var partnerId: EntityId

    @SerializedName(
        value = "v",
        alternate = ["_v"]
    )
    private lateinit var partnerVersion: EntityId

    @SerializedName("deleted")
    private var partnerDeleted = false

    @SerializedName("bookDeleted")
    private var partnerBookDeleted = false

    /**
     * These flags matter only on a Gson instance built with excludeFieldsWithoutExposeAnnotation,
     * which then skips this field both ways; otherwise it is read and written like any other
     * field.
     */
    @Expose(
        deserialize = false,
        serialize = false
    )
    @SerializedName("balance")
    private var partnerBalance = 0L

    @Expose(
        deserialize = false,
        serialize = false
    )
    @SerializedName("positiveBalance")
    private var positiveBalance = 0L

    @Expose(
        deserialize = false,
        serialize = false
    )
    @SerializedName("negativeBalance")
    private var negativeBalance = 0L

    /**
     * name and phone may stay null; hashCode counts a null as 0, and equals compares them with
     * null-safe equality.
     */
    @SerializedName("name")
    private var name: String? = null

    @SerializedName("bookID")
    private lateinit var bookId: EntityId

    @SerializedName("phone")
    private var phone: String? = null

    @SerializedName("isRegistered")
    private var isRegistered: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PartnerEntity) return false

        if (partnerId != other.partnerId) return false
        if (partnerVersion != other.partnerVersion) return false
        if (partnerDeleted != other.partnerDeleted) return false
        if (partnerBookDeleted != other.partnerBookDeleted) return false
        if (partnerBalance != other.partnerBalance) return false
        if (positiveBalance != other.positiveBalance) return false
        if (negativeBalance != other.negativeBalance) return false
        if (name != other.name) return false
        if (bookId != other.bookId) return false
        if (phone != other.phone) return false
        if (isRegistered != other.isRegistered) return false

        return true
    }

    /**
     * Uses the same field order as equals, multiplying by 31 before adding each next hash.
     */
    override fun hashCode(): Int {
        var result = partnerId.hashCode()
        result = 31 * result + partnerVersion.hashCode()
        result = 31 * result + partnerDeleted.hashCode()
        result = 31 * result + partnerBookDeleted.hashCode()
        result = 31 * result + partnerBalance.hashCode()
        result = 31 * result + positiveBalance.hashCode()
        result = 31 * result + negativeBalance.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + bookId.hashCode()
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + isRegistered.hashCode()
        return result
    }

    /**
     * The labels mix JSON keys and property names, so they do not match the wire format one to
     * one.
     */
    override fun toString(): String {
        return "PartnerEntity(" +
                "partnerId=$partnerId, " +
                "v=$partnerVersion, " +
                "deleted=$partnerDeleted, " +
                "partnerBookDeleted=$partnerBookDeleted, " +
                "balance=$partnerBalance, " +
                "positiveBalance=$positiveBalance, " +
                "negativeBalance=$negativeBalance, " +
                "name=$name, " +
                "bookId=$bookId, " +
                "phone=$phone, " +
                "isRegistered=$isRegistered)"
    }
}
