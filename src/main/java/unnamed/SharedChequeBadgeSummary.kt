/*
 * Holds two counters that Gson reads from totalCount and newCount. The private setters allow
 * changes only inside the class, and equals and hashCode use both counters.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class SharedChequeBadgeSummary {

    @SerializedName("totalCount")
    var totalCount: Int = 0
        private set

    @SerializedName("newCount")
    var newCount: Int = 0
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SharedChequeBadgeSummary) return false
        if (totalCount != other.totalCount) return false
        if (newCount != other.newCount) return false
        return true
    }

    override fun hashCode(): Int {
        // For example, totalCount 3 and newCount 1 give 31 * 3 + 1 = 94.
        var result = totalCount
        result = 31 * result + newCount
        return result
    }

    override fun toString(): String {
        return "SharedChequeBadgeSummary(totalCount=$totalCount, newCount=$newCount)"
    }
}
