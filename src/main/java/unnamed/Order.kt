/*
 * Gson-mapped order record, marked deprecated, with record and version ids, a running number,
 * emptor name, phone and comment, an OrderStatus state and a deleted flag. Its equals, hashCode
 * and toString each cover all eight fields in one order, so equal orders always hash alike.
 */
package unnamed

import java.util.Objects
import com.google.gson.annotations.SerializedName
import org.bson.types.ObjectId as EntityId

/**
 * The empty message gives callers a deprecation warning with no replacement hint.
 */
@Deprecated(message = "")
class Order(
    @SerializedName("id") private var orderId: EntityId? = null,
    @SerializedName("v") private var version: EntityId? = null,
    @SerializedName("number") private var number: Long = 0,
    @SerializedName("emptorName") private var emptorName: String? = null,
    @SerializedName("emptorPhone") private var emptorPhone: String? = null,
    @SerializedName("emptorComment") private var emptorComment: String? = null,
    @SerializedName("state") private var state: OrderStatus? = null,
    @SerializedName("deleted") private var deleted: Boolean = false
){

    /**
     * Checks fields in declaration order and returns false at the first mismatch. Nullable fields
     * go through Objects.equals, so null matches only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is Order) {
            return false
        }

        if (!Objects.equals(this.orderId, other.orderId)) {
            return false
        }

        if (!Objects.equals(this.version, other.version)) {
            return false
        }

        if (this.number != other.number) {
            return false
        }

        if (!Objects.equals(this.emptorName, other.emptorName)) {
            return false
        }

        if (!Objects.equals(this.emptorPhone, other.emptorPhone)) {
            return false
        }

        if (!Objects.equals(this.emptorComment, other.emptorComment)) {
            return false
        }
        // Kotlin's != on the nullable state calls equals with null handling, so two null states
        // count as equal.
        if (this.state != other.state) {
            return false
        }
        return this.deleted == other.deleted
    }

    override fun hashCode(): Int {
        // Any of orderId, version, emptorName, emptorPhone, emptorComment and state may be null,
        // and then it adds 0.
        var result = orderId?.hashCode() ?: 0
        result = result * 31 + (version?.hashCode() ?: 0)
        // number is a Long, and its hashCode folds the high and low 32 bits, so 0 adds 0. Further
        // down, a true deleted adds 1231 and a false one adds 1237.
        result = result * 31 + number.hashCode()
        result = result * 31 + (emptorName?.hashCode() ?: 0)
        result = result * 31 + (emptorPhone?.hashCode() ?: 0)
        result = result * 31 + (emptorComment?.hashCode() ?: 0)
        result = result * 31 + (state?.hashCode() ?: 0)
        result = result * 31 + deleted.hashCode()
        return result
    }


    /**
     * Uses the JSON keys id and v for the two ids rather than the property names.
     */
    override fun toString(): String {
        return "Order(" +
                "id=" + orderId +
                ", v=" + version +
                ", number=" + number +
                ", emptorName=" + emptorName +
                ", emptorPhone=" + emptorPhone +
                ", emptorComment=" + emptorComment +
                ", state=" + state +
                ", deleted=" + deleted + ")"
    }
}
