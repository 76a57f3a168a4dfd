/*
 * Request filter that Gson serializes under the keys createdAt and subType: an optional date range
 * plus a holder of allowed sub-type strings filled through setInValues.
 */
package unnamed

import com.google.gson.annotations.SerializedName

import net.galrevo.booking.ui.sharedpartner_compose.utils.filter.DateRange

class LiveBillFilter : ApiQueryFilter {

    @SerializedName("createdAt")
    private var createdAt: DateRange? = null

    @SerializedName("subType")
    private val subType: InValuesSubType = InValuesSubType()

    override fun setInValues(inValues: List<*>) {
        @Suppress("UNCHECKED_CAST")
        subType.inValues = inValues as List<String>
    }

    fun setCreatedAt(range: DateRange?) {
        this.createdAt = range
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveBillFilter) return false

        if (createdAt != other.createdAt) return false
        if (subType != other.subType) return false

        return true
    }

    override fun hashCode(): Int {
        // createdAt may be null, and Kotlin hashes null as 0, so a filter without a date range
        // still gets a hash and equal filters share one.
        var result = createdAt.hashCode()
        result = 31 * result + subType.hashCode()
        return result
    }

    override fun toString(): String {
        return "LiveBillFilter(createdAt=$createdAt, subType=$subType)"
    }
}
