/*
 * Gson model of a range condition serialized under the keys $lt and $gt; both bounds are strings,
 * start null and have no setter, so Kotlin code here cannot set them.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class RangeFilter {
    @SerializedName("\$lt")
    private val lessThan: String? = null

    @SerializedName("\$gt")
    private val greaterThan: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RangeFilter) return false

        if (lessThan != other.lessThan) return false
        if (greaterThan != other.greaterThan) return false

        return true
    }

    override fun hashCode(): Int {
        // A missing bound hashes as 0, so equal filters with null bounds still share a hash code.
        var result = lessThan.hashCode()
        result = 31 * result + greaterThan.hashCode()
        return result
    }

    override fun toString(): String {
        return "RangeFilter(lt=$lessThan, gt=$greaterThan)"
    }
}
