/*
 * Holds one book record for Gson mapping: ids for the record and its version, a deleted flag, a
 * name and three Long balances. equals, hashCode and toString each walk all seven fields in the
 * same order, so two instances are equal exactly when every field matches. The three balance
 * fields carry @Expose with both directions off, which Gson honors only when it is built with
 * excludeFieldsWithoutExposeAnnotation.
 */
package unnamed

import java.util.Objects
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.bson.types.ObjectId as EntityId

class BookEntity(
    @SerializedName("id") private var bookId: EntityId? = null,
    @SerializedName("v") private var version: EntityId? = null,
    @SerializedName("deleted") private var deleted: Boolean = false,
    @SerializedName("name") private var name: String? = null,
    @SerializedName("bookBalance") @Expose(serialize = false, deserialize = false) private var bookBalance: Long = 0,
    @SerializedName("positiveBalance") @Expose(serialize = false, deserialize = false) private var positiveBalance: Long = 0,
    @SerializedName("negativeBalance") @Expose(serialize = false, deserialize = false) private var negativeBalance: Long = 0
) {
    /**
     * Stops at the first differing field. The nullable ids and name go through Objects.equals, so
     * two nulls count as equal while a null against a value does not.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is BookEntity) {
            return false
        }

        val that = other
        if (!Objects.equals(this.bookId, that.bookId)) {
            return false
        }

        if (!Objects.equals(this.version, that.version)) {
            return false
        }

        if (this.deleted != that.deleted) {
            return false
        }

        if (!Objects.equals(this.name, that.name)) {
            return false
        }

        if (this.bookBalance != that.bookBalance) {
            return false
        }

        if (this.positiveBalance != that.positiveBalance) {
            return false
        }
        return this.negativeBalance == that.negativeBalance
    }

    override fun hashCode(): Int {
        // A null bookId, version or name adds 0, matching equals.
        var result = bookId?.hashCode() ?: 0
        // Each step multiplies the running total by 31 and adds the next field's hash, and
        // overflow just wraps. A false deleted adds Boolean's 1237 and a zero balance adds 0.
        result = result * 31 + (version?.hashCode() ?: 0)
        result = result * 31 + deleted.hashCode()
        result = result * 31 + (name?.hashCode() ?: 0)
        result = result * 31 + bookBalance.hashCode()
        result = result * 31 + positiveBalance.hashCode()
        result = result * 31 + negativeBalance.hashCode()
        return result
    }

    /**
     * The version prints under the key v, the same as its JSON name.
     */
    override fun toString(): String {
        return "BookEntity(" +
                "bookId=" + bookId +
                ", v=" + version +
                ", deleted=" + deleted +
                ", name=" + name +
                ", bookBalance=" + bookBalance +
                ", positiveBalance=" + positiveBalance +
                ", negativeBalance=" + negativeBalance + ")"
    }
}
