/*
 * Holds a partner id and a book id that Gson reads from JSON, plus a balance, with equality,
 * hashing and text output built over those three fields.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.bson.types.ObjectId as EntityId

class PartnerWithBook {
    /**
     * Gson reads either "id" or "_id" from JSON and writes "id".
     */
    @SerializedName(value = "id", alternate = ["_id"])
    private var partnerId: EntityId? = null

    @Expose(deserialize = false, serialize = false)
    private var balance: Long = 0

    @SerializedName("bookID")
    private var bookId: EntityId? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PartnerWithBook) return false
        // All three stored fields must match, and balance counts no matter how Gson treats it.
        if (partnerId != other.partnerId) return false
        if (balance != other.balance) return false
        if (bookId != other.bookId) return false
        return true
    }

    // Fields that are always null or false only add constant terms to the hash.
    override fun hashCode(): Int {
        // A null partnerId hashes as zero, consistent with equals, which accepts null
        // ids.
        val result = LongHashing.combine(
            BooleanHashing.combine(
                BooleanHashing.combine((partnerId?.hashCode() ?: 0) * 31, 31, false),
                31,
                false
            ),
            961,
            balance
        )
        return BooleanHashing.combine(ObjectHashing.combine(bookId, result, 961), 961, false)
    }

    override fun toString(): String {
        // Only partnerId, balance and bookId come from state; every other field shown is fixed
        // text.
        return "PartnerWithBook(partnerId=" + partnerId + ", deleted=false, partnerBookDeleted=false, balance=" + balance +
            ", name=null, bookId=" + bookId + ", phone=null, isRegistered=false, updatedAt=null, bookName=null)"
    }
}
